/*
 * Deferred register for the mod's single mob effect, a beneficial Overclock built as an anonymous
 * MobEffect with its colour. The effect exists only once the main class has hooked EFFECTS onto
 * the mod bus and the registry event has run.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.CelestisynthEnhancementMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {
    /**
     * OVERCLOCK.get() throws if called before that registration has happened.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CelestisynthEnhancementMod.MOD_ID);

    /** Layered by HfMurasamaItem.addOverclockLayer, one amplifier a layer. */
    public static final RegistryObject<MobEffect> OVERCLOCK = EFFECTS.register("overclock",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xE8364F) {});

    private ModEffects() {}
}
