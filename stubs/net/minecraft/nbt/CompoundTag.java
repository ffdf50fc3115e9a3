// Stand-in for Minecraft: CompoundTag, with the number entries this mod uses.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public void m_128347_(String key, double value) { values.put(key, value); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public double m_128459_(String key) { return values.getOrDefault(key, 0).doubleValue(); }

    /**
     * A double entry is truncated toward zero here; Minecraft's DoubleTag floors it, so negative
     * values differ.
     */
    public int m_128451_(String key) { return values.getOrDefault(key, 0).intValue(); }

    /** contains */
    public boolean m_128441_(String key) { return values.containsKey(key); }
}
