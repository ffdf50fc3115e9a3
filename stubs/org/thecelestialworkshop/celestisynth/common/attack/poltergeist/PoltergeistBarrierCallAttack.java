// Stand-in for the weapons mod: Poltergeist's Barrier Call.
package org.thecelestialworkshop.celestisynth.common.attack.poltergeist;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class PoltergeistBarrierCallAttack extends WeaponAttackInstance {
    public PoltergeistBarrierCallAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public int getCooldown() { return 100; }
}
