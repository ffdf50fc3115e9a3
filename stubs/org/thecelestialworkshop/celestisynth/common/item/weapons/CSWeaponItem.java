// Stand-in for the weapons mod: its weapons' use and release, which starts each possible attack whose
// condition holds (the stand-in weapons have none of their own).
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

import org.thecelestialworkshop.celestisynth.api.item.CSWeapon;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public abstract class CSWeaponItem extends SwordItem implements CSWeapon {
    protected CSWeaponItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (level.f_46443_ || !(entity instanceof Player player)) return;
        for (WeaponAttackInstance attack : getPossibleAttacks(player, stack, m_8105_(stack) - timeLeft)) {
            if (attack.getCondition()) WeaponAttackInstance.start(attack);
        }
    }

    @Override
    public int getSkillsAmount() { return 0; }

    @Override
    public int getPassiveAmount() { return 0; }

    @Override
    public ImmutableList<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration) { return ImmutableList.of(); }
}
