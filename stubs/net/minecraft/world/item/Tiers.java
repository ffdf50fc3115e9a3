// Stand-in for Minecraft: Tiers, the one this mod's items are made of.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE(2031, 4.0F);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }

    @Override
    public int m_6609_() { return uses; }

    @Override
    public float m_6631_() { return damage; }
}
