// Stand-in for the weapons mod's start: it registers the sounds and visual types its attacks use.
package org.thecelestialworkshop.celestisynth;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.thecelestialworkshop.celestisynth.common.registry.CSSoundEvents;
import org.thecelestialworkshop.celestisynth.common.registry.CSVisualTypes;

@Mod(Celestisynth.MODID)
public class Celestisynth {
    public static final String MODID = "celestisynth";

    public Celestisynth() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        CSSoundEvents.SOUND_EVENTS.register(modBus);
        CSVisualTypes.VISUAL_TYPES.register(modBus);
    }
}
