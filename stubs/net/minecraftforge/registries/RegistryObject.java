// Stand-in for Forge: RegistryObject, present once its DeferredRegister is registered.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    /**
     * Unlike Forge, this fills the value by calling the factory directly.
     */
    void create() { value = factory.get(); }

    @Override
    public T get() { return Objects.requireNonNull(value, "Registry Object not present"); }
}
