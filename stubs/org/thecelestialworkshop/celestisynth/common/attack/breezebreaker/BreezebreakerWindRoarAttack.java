// Stand-in for the weapons mod: Breezebreaker's Wind Roar.
package org.thecelestialworkshop.celestisynth.common.attack.breezebreaker;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class BreezebreakerWindRoarAttack extends WeaponAttackInstance {
    public BreezebreakerWindRoarAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public int getCooldown() { return 100; }

    @Override
    public void tickAttack() {}
}
