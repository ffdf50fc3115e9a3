/*
 * Overrides the body-hit damage of Breezebreaker Wheel so each hit deals twice the usual
 * attribute-scaled amount.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerWheelAttack;

/**
 * Breezebreaker — Wheel：body 打击伤害翻倍。
 */
@Mixin(value = BreezebreakerWheelAttack.class, remap = false)
public abstract class BreezebreakerWheelAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the mixin can extend
	 * WeaponAttackInstance and call its damage helpers.
	 */
	protected BreezebreakerWheelAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	@Override
	public void attributeDependentAttack(LivingEntity holder, LivingEntity target, ItemStack stack, float attackAttributeMultiplier, AttackHurtTypes attackHurtType) {
		// calculateAttributeDependentDamage still applies the stack and multiplier first. Doubling
		// comes after, so a computed 7 becomes 14, which is passed to the four-argument
		// initiateAbilityAttack.
		initiateAbilityAttack(holder, target, calculateAttributeDependentDamage(holder, stack, attackAttributeMultiplier) * 2, attackHurtType);
	}
}
