/*
 * Deferred register for six particle types. Two carry FlatParticleData (type, scale and three
 * angles) and four are plain SimpleParticleTypes. Every one is built with false as its boolean
 * flag.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.CelestisynthEnhancementMod;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.client.particle.providers.FlatParticleData;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, CelestisynthEnhancementMod.MOD_ID);

    /**
     * FlatParticleData.m_6012_ returns the type it was built with, so particle data meant for
     * these must hold one of them. The test filters sent particles by that type, for example 120
     * MURASAMA_SLASH sends in one dash.
     */
    public static final RegistryObject<ParticleType<FlatParticleData<?>>> MURASAMA_SLASH = PARTICLES.register("murasama_slash", () -> new ParticleType<>(false));
    public static final RegistryObject<ParticleType<FlatParticleData<?>>> HF_MEOWRASAMA_SLASH = PARTICLES.register("hf_meowrasama_slash", () -> new ParticleType<>(false));
    /**
     * Plain types carry no data beyond their position.
     */
    public static final RegistryObject<SimpleParticleType> MURASAMA_SWEEP = PARTICLES.register("murasama_sweep", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MURASAMA_A = PARTICLES.register("murasama_a", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MURASAMA_B = PARTICLES.register("murasama_b", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MURASAMA_C = PARTICLES.register("murasama_c", () -> new SimpleParticleType(false));

    private ModParticles() {}
}
