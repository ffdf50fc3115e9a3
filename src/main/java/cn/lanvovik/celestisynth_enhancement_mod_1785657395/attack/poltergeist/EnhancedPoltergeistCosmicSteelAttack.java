/*
 * Standing Poltergeist attack: the base attack hits living enemies in front within reach 4 at 2.5
 * times attribute damage, with a 50-tick cooldown.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.poltergeist;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.EnhancedWeaponAttack;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Poltergeist — Cosmic Steel: standing, a heavy hit on the enemies in front.
 */
public class EnhancedPoltergeistCosmicSteelAttack extends EnhancedWeaponAttack {
    private static final double REACH = 4.0;
    private static final float DAMAGE_MULTIPLIER = 2.5f;
    private static final int COOLDOWN = 50;

    public EnhancedPoltergeistCosmicSteelAttack(Player player, ItemStack stack) {
        super(player, stack, REACH, true, DAMAGE_MULTIPLIER, COOLDOWN);
    }

    @Override
    public boolean getCondition() {
        // This is the negation of Barrier Call's condition.
        return !player.m_6144_();
    }
}
