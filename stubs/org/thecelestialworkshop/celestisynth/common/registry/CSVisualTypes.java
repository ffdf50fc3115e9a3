// Stand-in for the weapons mod: the visual types of Solaris's full round.
package org.thecelestialworkshop.celestisynth.common.registry;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

import org.thecelestialworkshop.celestisynth.Celestisynth;
import org.thecelestialworkshop.celestisynth.common.entity.helper.CSVisualType;

public class CSVisualTypes {
    public static final DeferredRegister<CSVisualType> VISUAL_TYPES = DeferredRegister.create(new IForgeRegistry<>() {}, Celestisynth.MODID);
    public static final RegistryObject<CSVisualType> SOLARIS_BLITZ = VISUAL_TYPES.register("solaris_blitz", CSVisualType::new);
    public static final RegistryObject<CSVisualType> SOLARIS_AIR = VISUAL_TYPES.register("solaris_air", CSVisualType::new);
}
