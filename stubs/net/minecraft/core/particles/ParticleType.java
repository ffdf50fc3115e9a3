// Stand-in for Minecraft: ParticleType (no codec or network form: nothing renders here).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    public ParticleType(boolean overrideLimiter) {}
}
