/*
 * Hooks the return of Breezebreaker Galestorm's tickAttack to launch a single EnhancedBreezeSlash
 * with argument 1.5f when the attack timer hits one value.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.EnhancedBreezeSlash;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerGalestormAttack;

/**
 * Breezebreaker — Galestorm 在第 6 tick 进入 ATTACK 阶段时释放风流斩。
 */
@Mixin(value = BreezebreakerGalestormAttack.class, remap = false)
public abstract class BreezebreakerGalestormAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the mixin can reach the inherited
	 * level, player and getTimerProgress.
	 */
	protected BreezebreakerGalestormAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	@Inject(method = "tickAttack", at = @At("RETURN"))
	private void celestisynthEnhancementGalestormSlash(CallbackInfo ci) {
		// Both conditions must hold: level.f_46443_ is false and getTimerProgress() is exactly 6.
		// A tick that skips 6 spawns nothing, and a tick that repeats 6 would spawn again.
		if (!this.level.f_46443_ && this.getTimerProgress() == 6) {
			EnhancedBreezeSlash.spawnSlash(this.player, 1.5f);
		}
	}
}
