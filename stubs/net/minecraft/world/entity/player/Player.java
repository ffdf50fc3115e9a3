// Stand-in for Minecraft: Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int attackStrengthTicker;

    protected Player(Level level) {
        super(null, level);
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
        m_21051_(Attributes.f_22283_).m_22100_(4.0);
    }

    public ItemCooldowns m_36335_() { return cooldowns; }

    /** getAttackStrengthScale */
    public float m_36403_(float partialTick) {
        return (float) Math.min(1.0, (attackStrengthTicker + partialTick) * m_21133_(Attributes.f_22283_) / 20.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Never reset here; Minecraft resets it after each attack and on switching items.
        attackStrengthTicker++;
        cooldowns.m_41518_();
    }
}
