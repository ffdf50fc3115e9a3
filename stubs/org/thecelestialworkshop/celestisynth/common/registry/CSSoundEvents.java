// Stand-in for the weapons mod: the sounds its attacks play.
package org.thecelestialworkshop.celestisynth.common.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.thecelestialworkshop.celestisynth.Celestisynth;

public class CSSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Celestisynth.MODID);
    public static final RegistryObject<SoundEvent> STEP = register("step");
    public static final RegistryObject<SoundEvent> SWORD_SWING = register("sword_swing");
    public static final RegistryObject<SoundEvent> AIR_SWING = register("air_swing");
    public static final RegistryObject<SoundEvent> SWORD_SWING_FIRE = register("sword_swing_fire");
    public static final RegistryObject<SoundEvent> IMPACT_HIT = register("impact_hit");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(Celestisynth.MODID, name)));
    }
}
