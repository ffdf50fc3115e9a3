/*
 * Replaces the body hit of Aquaflora Petal Pierces with two hits of a fixed share of the holder's
 * attack value, where the original made a single hit scaled by the multiplier.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.api.item.CSWeaponUtil;
import org.thecelestialworkshop.celestisynth.common.attack.aquaflora.AquafloraPetalPiercesAttack;

/**
 * Aquaflora — Petal Pierces：body 以 10% ATK 分别用默认伤害源与目标的伤害源各打击一次。
 */
@Mixin(value = AquafloraPetalPiercesAttack.class, remap = false)
public abstract class AquafloraPetalPiercesAttackMixin implements CSWeaponUtil {

	@Override
	public void attributeDependentAttack(LivingEntity holder, LivingEntity target, ItemStack stack, float attackAttributeMultiplier, AttackHurtTypes attackHurtType) {
		// The passed attackAttributeMultiplier and stack are ignored; damage depends only on the
		// holder's m_21133_ reading for Attributes.f_22281_.
		float attack = (float) holder.m_21133_(Attributes.f_22281_);
		initiateAbilityAttack(holder, target, attack * 0.1f, null, attackHurtType);
		// This hit has the same amount as the one above but a source taken from
		// target.m_269291_(), so an attack of 20 lands two hits of 2 each.
		initiateAbilityAttack(holder, target, attack * 0.1f, target.m_269291_().m_269425_(), attackHurtType);
	}
}
