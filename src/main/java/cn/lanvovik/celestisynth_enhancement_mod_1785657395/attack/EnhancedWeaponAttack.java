package cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

/**
 * Base of the enhanced Keres and Poltergeist attacks: on HIT_TICK each living enemy within reach
 * (in front of the player, or all around) takes the attribute-dependent damage times the multiplier;
 * the attack stops at STOP_TIME.
 */
public abstract class EnhancedWeaponAttack extends WeaponAttackInstance {
    private static final int HIT_TICK = 3;
    private static final int STOP_TIME = 10;

    private final double reach;
    private final boolean frontOnly;
    private final float damageMultiplier;
    private final int cooldown;

    protected EnhancedWeaponAttack(Player player, ItemStack stack, double reach, boolean frontOnly, float damageMultiplier, int cooldown) {
        super(player, stack);
        this.reach = reach;
        this.frontOnly = frontOnly;
        this.damageMultiplier = damageMultiplier;
        this.cooldown = cooldown;
    }

    @Override
    public int getCooldown() {
        return cooldown;
    }

    @Override
    public int getAttackStopTime() {
        return STOP_TIME;
    }

    @Override
    public void startUsing() {
    }

    @Override
    public void tickAttack() {
        if (getTimerProgress() != HIT_TICK) return;
        Vec3 look = player.m_20154_();
        for (LivingEntity target : level.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, player, player.m_20191_().m_82400_(reach))) {
            // In front: the target lies on the side of the horizontal look.
            double dx = target.m_20185_() - player.m_20185_();
            double dz = target.m_20189_() - player.m_20189_();
            if (frontOnly && dx * look.f_82479_ + dz * look.f_82481_ <= 0) continue;
            attributeDependentAttack(player, target, itemStack, damageMultiplier, AttackHurtTypes.REGULAR);
        }
    }

    @Override
    public void stopUsing() {
    }
}
