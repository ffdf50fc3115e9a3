// Stand-in for the weapons mod: Breezebreaker's Galestorm.
package org.thecelestialworkshop.celestisynth.common.attack.breezebreaker;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class BreezebreakerGalestormAttack extends WeaponAttackInstance {
    public BreezebreakerGalestormAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public void tickAttack() {}
}
