// Stand-in for Forge: IForgeRegistry, here only a registry's name for DeferredRegister.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
