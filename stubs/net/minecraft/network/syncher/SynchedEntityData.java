// Stand-in for Minecraft: SynchedEntityData, an entity's values that clients see.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key, value); }

    /** set, forced out to clients */
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) { m_135381_(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key); }
}
