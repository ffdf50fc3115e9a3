// Stand-in for the weapons mod: sends one particle from the server, moving by the given motion.
package org.thecelestialworkshop.celestisynth.util;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ParticleUtil {
    public static <T extends ParticleOptions> void sendParticles(Level level, T type, double x, double y, double z, int count, double dx, double dy, double dz) {
        if (level instanceof ServerLevel serverLevel) serverLevel.m_8767_(type, x, y, z, count, dx, dy, dz, 1.0);
    }
}
