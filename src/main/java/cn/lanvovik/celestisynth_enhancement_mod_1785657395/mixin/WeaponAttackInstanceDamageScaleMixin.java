/*
 * Scales the result of CSWeaponUtil's default calculateAttributeDependentDamage for three weapon
 * types in every WeaponAttackInstance.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.thecelestialworkshop.celestisynth.api.item.CSWeaponUtil;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.item.weapons.BreezebreakerItem;
import org.thecelestialworkshop.celestisynth.common.item.weapons.FrostboundItem;
import org.thecelestialworkshop.celestisynth.common.item.weapons.PoltergeistItem;

@Mixin(value = WeaponAttackInstance.class, remap = false)
public abstract class WeaponAttackInstanceDamageScaleMixin implements CSWeaponUtil {

    @Override
    public float calculateAttributeDependentDamage(LivingEntity holder, ItemStack stack,
            float attackAttributeMultiplier) {
        // The default value is computed first, so the scaling multiplies whatever it returns.
        float base = CSWeaponUtil.super.calculateAttributeDependentDamage(holder, stack, attackAttributeMultiplier);
        // Breezebreaker and Frostbound items deal 1.5 times the default, e.g. 8 becomes 12;
        // Poltergeist below doubles it, and any other item keeps it unchanged.
        if (stack.m_41720_() instanceof BreezebreakerItem || stack.m_41720_() instanceof FrostboundItem) {
            return base * 1.5F;
        }
        if (stack.m_41720_() instanceof PoltergeistItem) {
            return base * 2.0F;
        }
        return base;
    }
}
