// Stand-in for Forge: ForgeConfigSpec with double values; as in Forge, a value can't be read
// before its config is loaded.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private boolean loaded;

    public void acceptConfig() { loaded = true; }

    public static class Builder {
        private final List<DoubleValue> values = new ArrayList<>();

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec();
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class DoubleValue implements Supplier<Double> {
        private final double defaultValue;
        private ForgeConfigSpec spec;

        private DoubleValue(double defaultValue) {
            this.defaultValue = defaultValue;
        }

        @Override
        public Double get() {
            if (spec == null || !spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
            return defaultValue;
        }
    }
}
