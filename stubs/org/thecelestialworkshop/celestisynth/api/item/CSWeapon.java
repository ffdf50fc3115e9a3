// Stand-in for the weapons mod: a weapon with skills, whose release starts attacks.
package org.thecelestialworkshop.celestisynth.api.item;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public interface CSWeapon {
    int getSkillsAmount();

    int getPassiveAmount();

    ImmutableList<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration);
}
