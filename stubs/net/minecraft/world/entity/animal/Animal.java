// Stand-in for Minecraft: Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Animal extends LivingEntity {
    /**
     * Unlike Minecraft's, takes no EntityType.
     */
    protected Animal(Level level) {
        super(null, level);
    }
}
