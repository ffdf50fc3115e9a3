/*
 * Retunes Frostbound Dance in three ways: a constant cooldown, a MobEffects.f_19606_ effect
 * applied at the start of startUsing, and a body hit that adds a second, health-scaled hit after
 * the normal attribute hit.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.frostbound.FrostboundDanceAttack;

/**
 * Frost Dance — body 命中目标时在 ATK 伤害之外追加「目标 2% maxHealth」伤害。
 * <p>
 * getCooldown 设为 120 tick。
 */
@Mixin(value = FrostboundDanceAttack.class, remap = false)
public abstract class FrostboundDanceAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the mixin can extend
	 * WeaponAttackInstance and use its player field and damage helpers.
	 */
	protected FrostboundDanceAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	/**
	 * The overwrite discards the original body entirely, so every call returns 120.
	 */
	@Overwrite
	public int getCooldown() {
		return 120;
	}

	/**
	 * 起始给予 3s 抗性 III（amplifier=2）。
	 */
	@Inject(method = "startUsing", at = @At("HEAD"))
	private void celestisynthEnhancementDanceResistance(CallbackInfo ci) {
		// 60 ticks with amplifier 2 means three seconds of level III, given before the original
		// startUsing runs.
		this.player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 2));
	}

	/**
	 * body 命中：ATK 伤害 + 目标 2% 最大生命 伤害（仅服务端、目标存活时）。
	 */
	@Override
	public void attributeDependentAttack(LivingEntity holder, LivingEntity target, ItemStack stack, float attackAttributeMultiplier, AttackHurtTypes attackHurtType) {
		initiateAbilityAttack(holder, target, calculateAttributeDependentDamage(holder, stack, attackAttributeMultiplier), attackHurtType);
		// This check runs after the first hit lands. The bonus therefore needs m_6084_ to still
		// return true at that moment, and the target's level must have f_46443_ false.
		if (!target.m_9236_().f_46443_ && target.m_6084_()) {
			// Example: an m_21233_ of 300 adds 6 damage. RAPID_NO_KB is used for this hit whatever
			// attackHurtType was passed in.
			initiateAbilityAttack(holder, target, target.m_21233_() * 0.02f, AttackHurtTypes.RAPID_NO_KB);
		}
	}
}
