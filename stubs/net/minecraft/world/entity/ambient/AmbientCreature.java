// Stand-in for Minecraft: AmbientCreature.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AmbientCreature extends LivingEntity {
    /**
     * Unlike Minecraft's, takes no EntityType.
     */
    protected AmbientCreature(Level level) {
        super(null, level);
    }
}
