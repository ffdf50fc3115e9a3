package cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.keres;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.EnhancedWeaponAttack;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Keres — Rend: a medium charge tears through the enemies further in front.
 */
public class EnhancedKeresRendAttack extends EnhancedWeaponAttack {
    /** Ticks of charge from which a release rends rather than slashes. */
    static final int MIN_CHARGE = 10;
    private static final double REACH = 6.0;
    private static final float DAMAGE_MULTIPLIER = 1.5f;
    private static final int COOLDOWN = 40;
    private final int dur;

    public EnhancedKeresRendAttack(Player player, ItemStack stack, int dur) {
        super(player, stack, REACH, true, DAMAGE_MULTIPLIER, COOLDOWN);
        this.dur = dur;
    }

    @Override
    public boolean getCondition() {
        return dur >= MIN_CHARGE && dur < EnhancedKeresSmashAttack.MIN_CHARGE;
    }
}
