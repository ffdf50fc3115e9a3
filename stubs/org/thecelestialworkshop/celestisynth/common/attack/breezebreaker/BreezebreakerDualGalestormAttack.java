// Stand-in for the weapons mod: Breezebreaker's Dual Galestorm.
package org.thecelestialworkshop.celestisynth.common.attack.breezebreaker;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class BreezebreakerDualGalestormAttack extends WeaponAttackInstance {
    public BreezebreakerDualGalestormAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public void tickAttack() {}
}
