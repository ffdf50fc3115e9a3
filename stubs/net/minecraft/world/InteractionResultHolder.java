// Stand-in for Minecraft: InteractionResultHolder.
package net.minecraft.world;

/**
 * A consumed flag stands in for Minecraft's InteractionResult here.
 */
public record InteractionResultHolder<T>(boolean consumed, T object) {
    /** consume */
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(true, object); }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(false, object); }
}
