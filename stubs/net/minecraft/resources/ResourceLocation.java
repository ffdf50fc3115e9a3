// Stand-in for Minecraft: ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
}
