/*
 * Overwrites getCooldown of Poltergeist Barrier Call to return a constant.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.thecelestialworkshop.celestisynth.common.attack.poltergeist.PoltergeistBarrierCallAttack;

/**
 * Poltergeist — Barrier Call：cooldown 设为 60 tick（3s）。
 */
@Mixin(value = PoltergeistBarrierCallAttack.class, remap = false)
public abstract class PoltergeistBarrierCallAttackMixin {

	/**
	 * Replaces the original method body wholesale, so every call returns 60.
	 */
	@Overwrite
	public int getCooldown() {
		return 60;
	}
}
