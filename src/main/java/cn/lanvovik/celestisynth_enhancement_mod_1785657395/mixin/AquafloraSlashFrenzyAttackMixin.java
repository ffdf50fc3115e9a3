/*
 * Retunes Aquaflora Slash Frenzy so each body hit scales with both the holder's attack value and
 * the target's m_21233_ value. Stopping the ability also gives the player a short
 * MobEffects.f_19606_ effect.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.aquaflora.AquafloraSlashFrenzyAttack;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

@Mixin(value = AquafloraSlashFrenzyAttack.class, remap = false)
public abstract class AquafloraSlashFrenzyAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the abstract mixin can extend
	 * WeaponAttackInstance and use its player field and helpers.
	 */
	protected AquafloraSlashFrenzyAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	@Override
	public void attributeDependentAttack(LivingEntity holder, LivingEntity target, ItemStack stack, float attackAttributeMultiplier, AttackHurtTypes attackHurtType) {
		float attack = (float) holder.m_21133_(Attributes.f_22281_);
		// Example: attack 10 and a target m_21233_ of 200 give 10*1.5 + 200*0.02 = 15 + 4 = 19;
		// the multiplier argument is unused.
		initiateAbilityAttack(holder, target, attack * 1.5f + target.m_21233_() * 0.02f, null, attackHurtType);
	}

	/**
	 * Aquaflora — Slash Frenzy 结束时获得 1s 抗性 V。
	 */
	@Inject(method = "stopUsing", at = @At("HEAD"))
	private void celestisynthEnhancementSlashFrenzyResistance(CallbackInfo ci) {
		// Lasts 20 ticks with amplifier 4, shown as level V. Because the injection is at HEAD, it
		// is applied before stopUsing's own code on every call.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 20, 4));
	}
}
