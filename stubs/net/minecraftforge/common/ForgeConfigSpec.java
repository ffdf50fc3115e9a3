// Stand-in for Forge: ForgeConfigSpec with double values; as in Forge, a value can't be read
// before its config is loaded.
package net.minecraftforge.common;

import java.util.function.Supplier;

public class ForgeConfigSpec {
    private boolean loaded;

    /** Takes the config file's values; here there is no file, so each value keeps its default. */
    public void acceptConfig() { loaded = true; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return new DoubleValue(spec, defaultValue); }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class DoubleValue implements Supplier<Double> {
        private final ForgeConfigSpec spec;
        private final double defaultValue;

        private DoubleValue(ForgeConfigSpec spec, double defaultValue) {
            this.spec = spec;
            this.defaultValue = defaultValue;
        }

        @Override
        public Double get() {
            if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
            return defaultValue;
        }
    }
}
