/*
 * Retunes Frostbound Cryogenesis. Its cooldown is overwritten to a constant, and an injection at
 * the head of startUsing gives the player a MobEffects.f_19606_ effect each time the ability
 * begins.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.frostbound.FrostboundCryogenesisAttack;

/**
 * Frostbound — Cryogenesis：
 * <p>
 * getCooldown 设为 75 tick。
 * <p>
 * 起始施加抗性 III 约 1.5s（30 tick）。
 */
@Mixin(value = FrostboundCryogenesisAttack.class, remap = false)
public abstract class FrostboundCryogenesisAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the mixin can extend
	 * WeaponAttackInstance and use its player field.
	 */
	protected FrostboundCryogenesisAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	@Overwrite
	public int getCooldown() {
		return 75;
	}

	/**
	 * 起始给予 1.5s 抗性 III（amplifier=2）。
	 */
	@Inject(method = "startUsing", at = @At("HEAD"))
	private void celestisynthEnhancementCryogenesisResistance(CallbackInfo ci) {
		// Amplifier 2 is level III and 30 ticks is 1.5 seconds; the effect is applied before
		// startUsing's own code.
		this.player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 30, 2));
	}
}
