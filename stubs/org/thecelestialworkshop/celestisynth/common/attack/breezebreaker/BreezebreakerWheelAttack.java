// Stand-in for the weapons mod: Breezebreaker's Wheel.
package org.thecelestialworkshop.celestisynth.common.attack.breezebreaker;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class BreezebreakerWheelAttack extends WeaponAttackInstance {
    public BreezebreakerWheelAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public void tickAttack() {
        if (getTimerProgress() == 5) hitEnemiesAround(4.0, AttackHurtTypes.REGULAR);
    }
}
