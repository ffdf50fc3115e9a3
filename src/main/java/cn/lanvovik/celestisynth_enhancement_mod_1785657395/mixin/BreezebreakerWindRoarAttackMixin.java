/*
 * Changes Breezebreaker Wind Roar in two ways: getCooldown is overwritten to return a constant,
 * and an injection at the end of tickAttack spawns one EnhancedBreezeRoarSlash behind the player.
 * The spawn point and heading come from the player's horizontal look direction. Damage is the
 * attack attribute times TRUE_DAMAGE_RATIO.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.EnhancedBreezeRoarSlash;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerWindRoarAttack;

/**
 * Breezebreaker — Wind Roar：getCooldown 设为 80；攻击第 10 tick 在玩家背后生成判官斩。
 */
@Mixin(value = BreezebreakerWindRoarAttack.class, remap = false)
public abstract class BreezebreakerWindRoarAttackMixin extends WeaponAttackInstance {

	/**
	 * Mirrors the (Player, ItemStack) super constructor so the mixin can reach the inherited
	 * level, player and getTimerProgress.
	 */
	protected BreezebreakerWindRoarAttackMixin(Player player, ItemStack itemStack) {
		super(player, itemStack);
	}

	/**
	 * cooldown 设为 4s（80 tick）。
	 */
	@Overwrite
	public int getCooldown() {
		return 80;
	}

	/** 背后偏移距离（格）。 */
	private static final double SLASH_BACK_OFFSET = 5.0;

	/** 判官斩伤害倍率：4× ATK。 */
	private static final float TRUE_DAMAGE_RATIO = 4.0f;

	/**
	 * 攻击第 10 tick 在玩家视线水平反方向偏移处生成判官斩。
	 */
	@Inject(method = "tickAttack", at = @At("RETURN"))
	private void celestisynthEnhancementWindRoarJudgmentSlash(CallbackInfo ci) {
		// Nothing happens while level.f_46443_ is true.
		if (this.level.f_46443_) {
			return;
		}
		if (this.getTimerProgress() == 10) {
			Vec3 look = player.m_20154_();
			double fwdX = look.f_82479_;
			double fwdZ = look.f_82481_;
			// Only x and z are used, so the offset stays horizontal whatever the pitch.
			double len = Math.sqrt(fwdX * fwdX + fwdZ * fwdZ);
			// Looking almost straight up or down gives a near-zero horizontal length, and dividing
			// by it would blow up, so that tick spawns no slash.
			if (len < 1.0e-4) {
				return;
			}
			fwdX /= len;
			fwdZ /= len;
			// Example: a player at x=0, z=0 facing +z gives a forward of (0,1), so the center
			// lands at z=-5, five blocks behind, at the player's m_20186_ height.
			double centerX = player.m_20185_() - fwdX * SLASH_BACK_OFFSET;
			double centerZ = player.m_20189_() - fwdZ * SLASH_BACK_OFFSET;
			// An attribute reading of 10 gives 40 damage; the direction passed along is the unit
			// horizontal forward vector.
			float damage = (float) (player.m_21133_(Attributes.f_22281_) * TRUE_DAMAGE_RATIO);
			EnhancedBreezeRoarSlash.spawn(
					player,
					new Vec3(centerX, player.m_20186_(), centerZ),
					new Vec3(fwdX, 0, fwdZ),
					damage
			);
		}
	}
}
