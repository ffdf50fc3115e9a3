/*
 * Lowest Keres charge band: through the shared base attack it hits living enemies in front within
 * reach 3 at 1.0 times attribute damage, with a 20-tick cooldown.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.keres;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.EnhancedWeaponAttack;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Keres — Slash: a short charge cuts the enemies close in front.
 */
public class EnhancedKeresSlashAttack extends EnhancedWeaponAttack {
    private static final double REACH = 3.0;
    private static final float DAMAGE_MULTIPLIER = 1.0f;
    private static final int COOLDOWN = 20;
    private final int dur;

    public EnhancedKeresSlashAttack(Player player, ItemStack stack, int dur) {
        super(player, stack, REACH, true, DAMAGE_MULTIPLIER, COOLDOWN);
        this.dur = dur;
    }

    @Override
    public boolean getCondition() {
        // The upper bound is Rend's lower bound, so the bands meet without gap or overlap: a
        // charge of 9 ticks slashes and a charge of 10 rends.
        return dur < EnhancedKeresRendAttack.MIN_CHARGE;
    }
}
