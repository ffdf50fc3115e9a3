// Stand-in for the weapons mod: the damage and movement helpers its attacks share.
package org.thecelestialworkshop.celestisynth.api.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface CSWeaponUtil {
    /** The chants sent to clients, kept so a run can show them. */
    List<String> CHANTS = new ArrayList<>();

    default float calculateAttributeDependentDamage(LivingEntity holder, ItemStack stack, float attackAttributeMultiplier) {
        return (float) holder.m_21133_(Attributes.f_22281_) * attackAttributeMultiplier;
    }

    default void attributeDependentAttack(LivingEntity holder, LivingEntity target, ItemStack stack, float attackAttributeMultiplier, AttackHurtTypes attackHurtType) {
        initiateAbilityAttack(holder, target, calculateAttributeDependentDamage(holder, stack, attackAttributeMultiplier), attackHurtType);
    }

    default void initiateAbilityAttack(LivingEntity holder, LivingEntity target, float damage, AttackHurtTypes attackHurtType) {
        initiateAbilityAttack(holder, target, damage, null, attackHurtType);
    }

    /** A null source stands for the holder's player attack. */
    default void initiateAbilityAttack(LivingEntity holder, LivingEntity target, float damage, DamageSource source, AttackHurtTypes attackHurtType) {
        if (attackHurtType == AttackHurtTypes.RAPID_NO_KB) target.f_19802_ = 0;
        target.m_6469_(source != null ? source : holder.m_269291_().m_269075_((Player) holder), damage);
    }

    default void chantMessage(Player player, String messageId, int duration, int color) {
        CHANTS.add(messageId);
    }

    /** hurtMarked sends the motion to the player's client. */
    default void setDeltaPlayer(Player player, double x, double y, double z) {
        player.m_20334_(x, y, z);
        player.f_19864_ = true;
    }
}
