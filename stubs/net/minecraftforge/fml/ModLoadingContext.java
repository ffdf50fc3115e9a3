// Stand-in for Forge: ModLoadingContext, which loads a mod's registered config.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() { return INSTANCE; }

    /** Loads the spec as from a fresh config file: each value at its default. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { spec.acceptConfig(); }
}
