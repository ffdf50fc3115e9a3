package cn.lanvovik.celestisynth_enhancement_mod_1785657395.client.particle.providers;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * A flat slash particle: its type, size and the three angles (degrees) it is drawn at.
 */
public record FlatParticleData<T extends ParticleOptions>(ParticleType<T> type, float scale, float pitch, float yaw, float roll)
        implements ParticleOptions {

    @Override
    public ParticleType<T> m_6012_() {
        return type;
    }
}
