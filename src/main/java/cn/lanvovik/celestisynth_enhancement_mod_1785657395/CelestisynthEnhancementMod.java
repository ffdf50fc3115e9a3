/*
 * Entry point: hooks the deferred registers for items, effects, particles, sounds and entity types
 * onto the mod event bus, registers the common config spec, and adds a server-tick listener on the
 * game event bus. On each server tick the listener advances the HF Murasama slash scheduler first
 * and then the shard-slash effect.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.common.HfMurasamaSlashScheduler;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.common.ShardSlashEffect;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.config.ModConfig;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEffects;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEntities;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModItems;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModParticles;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: registers its content and config, and runs its scheduled slashes and shard-slash
 * animations on the server tick.
 */
@Mod(CelestisynthEnhancementMod.MOD_ID)
public class CelestisynthEnhancementMod {
    public static final String MOD_ID = "celestisynth_enhanced";

    public CelestisynthEnhancementMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        // COMMON config is loaded on both sides; the weapons read its values through the ModConfig
        // constants.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.SPEC);
        // ServerTickEvent is a game event, so it goes on the global Forge bus and not the mod bus
        // above.
        MinecraftForge.EVENT_BUS.addListener(this::onServerTick);
    }

    private void onServerTick(TickEvent.ServerTickEvent event) {
        // Server tick events fire at START and at END of each tick. Acting on END only advances
        // both schedulers once per tick, which their tick counts assume.
        if (event.phase != TickEvent.Phase.END) return;
        HfMurasamaSlashScheduler.tick();
        ShardSlashEffect.tick();
    }
}
