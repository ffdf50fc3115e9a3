package cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.keres;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.EnhancedWeaponAttack;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Keres — Smash: a full charge smashes every enemy around the player.
 */
public class EnhancedKeresSmashAttack extends EnhancedWeaponAttack {
    /** Ticks of charge from which a release smashes. */
    static final int MIN_CHARGE = 30;
    private static final double REACH = 5.0;
    private static final float DAMAGE_MULTIPLIER = 2.0f;
    private static final int COOLDOWN = 60;
    private final int dur;

    public EnhancedKeresSmashAttack(Player player, ItemStack stack, int dur) {
        super(player, stack, REACH, false, DAMAGE_MULTIPLIER, COOLDOWN);
        this.dur = dur;
    }

    @Override
    public boolean getCondition() {
        return dur >= MIN_CHARGE;
    }
}
