/*
 * Registers three sound events through one helper. The helper uses the name both as the registry
 * path and as the event's ResourceLocation in the mod namespace, so the two always match.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.CelestisynthEnhancementMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, CelestisynthEnhancementMod.MOD_ID);

    public static final RegistryObject<SoundEvent> MURASAMA_1 = register("murasama_1");
    public static final RegistryObject<SoundEvent> MURASAMA_2 = register("murasama_2");
    public static final RegistryObject<SoundEvent> MURASAMA_3 = register("murasama_3");

    private ModSounds() {}

    /**
     * The name must be a valid resource path (lower case, no spaces), or building the
     * ResourceLocation throws.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(CelestisynthEnhancementMod.MOD_ID, name)));
    }
}
