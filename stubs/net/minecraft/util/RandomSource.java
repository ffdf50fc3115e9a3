// Stand-in for Minecraft: RandomSource, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * Extends java.util.Random here, whereas Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    /** create */
    public static RandomSource m_216327_() { return new RandomSource(); }

    public float m_188501_() { return nextFloat(); }

    public double m_188500_() { return nextDouble(); }

    public double m_188583_() { return nextGaussian(); }

    public boolean m_188499_() { return nextBoolean(); }

    public int m_188503_(int bound) { return nextInt(bound); }

    /** nextIntBetweenInclusive */
    public int m_216332_(int min, int max) { return min + nextInt(max - min + 1); }
}
