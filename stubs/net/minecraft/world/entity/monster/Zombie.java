// Stand-in for Minecraft: Zombie, the mob of the example and tests.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(Level level) {
        super(null, level);
    }
}
