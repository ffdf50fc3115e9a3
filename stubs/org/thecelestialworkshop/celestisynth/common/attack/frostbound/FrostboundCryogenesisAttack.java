// Stand-in for the weapons mod: Frostbound's Cryogenesis.
package org.thecelestialworkshop.celestisynth.common.attack.frostbound;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class FrostboundCryogenesisAttack extends WeaponAttackInstance {
    public FrostboundCryogenesisAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public int getCooldown() { return 200; }

    @Override
    public void startUsing() {}
}
