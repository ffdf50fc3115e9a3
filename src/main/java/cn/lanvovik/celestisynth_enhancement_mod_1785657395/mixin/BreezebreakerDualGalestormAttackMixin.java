/*
 * Adds two EnhancedBreezeSlash projectiles to Breezebreaker Dual Galestorm. It hooks the end of
 * every tickAttack call and fires on two specific attack timer values.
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
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerDualGalestormAttack;

/**
 * Dual Galestorm：第 6、8 tick ATTACK 阶段各释放一道风流（共 2 道）。
 */
@Mixin(value = BreezebreakerDualGalestormAttack.class, remap = false)
public abstract class BreezebreakerDualGalestormAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the mixin can reach the inherited
	 * level, player and getTimerProgress.
	 */
	protected BreezebreakerDualGalestormAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	@Inject(method = "tickAttack", at = @At("RETURN"))
	private void celestisynthEnhancementDualGalestormSlash(CallbackInfo ci) {
		// Nothing is spawned while this.level.f_46443_ is true, so only one side creates the
		// entity.
		if (!this.level.f_46443_) {
			// The check runs after tickAttack returns. A slash fires once for each tick on which
			// the progress reads 6 or 8, and the 1.5f is passed to spawnSlash unchanged.
			if (this.getTimerProgress() == 6 || this.getTimerProgress() == 8) {
				EnhancedBreezeSlash.spawnSlash(this.player, 1.5f);
			}
		}
	}
}
