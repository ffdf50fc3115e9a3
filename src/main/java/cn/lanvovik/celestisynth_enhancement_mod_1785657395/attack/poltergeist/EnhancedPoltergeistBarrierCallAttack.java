/*
 * Sneaking Poltergeist attack: when it starts it gives the player a 60-tick effect at amplifier 2.
 * The base attack then hits every living enemy within reach 5, front and back, at 1.0 times
 * attribute damage, with a 60-tick cooldown.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.poltergeist;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.EnhancedWeaponAttack;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Poltergeist — Barrier Call: sneaking, the player raises a barrier (Resistance III for 3 s) and
 * strikes every enemy around.
 */
public class EnhancedPoltergeistBarrierCallAttack extends EnhancedWeaponAttack {
    private static final double REACH = 5.0;
    private static final float DAMAGE_MULTIPLIER = 1.0f;
    private static final int COOLDOWN = 60;
    private static final int RESISTANCE_TICKS = 60;
    /**
     * Amplifiers count from 0, so 2 is level III; the test reads back 2.
     */
    private static final int RESISTANCE_AMPLIFIER = 2;

    public EnhancedPoltergeistBarrierCallAttack(Player player, ItemStack stack) {
        super(player, stack, REACH, false, DAMAGE_MULTIPLIER, COOLDOWN);
    }

    @Override
    public boolean getCondition() {
        // This is the exact complement of Cosmic Steel's condition, so in any state exactly one of
        // the two holds.
        return player.m_6144_();
    }

    @Override
    public void startUsing() {
        // Overrides the base's empty startUsing, so the effect lands once when the attack starts
        // and not on the hit tick.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, RESISTANCE_TICKS, RESISTANCE_AMPLIFIER));
    }
}
