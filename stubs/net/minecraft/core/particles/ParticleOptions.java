// Stand-in for Minecraft: ParticleOptions, the data a particle is sent with.
package net.minecraft.core.particles;

public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
