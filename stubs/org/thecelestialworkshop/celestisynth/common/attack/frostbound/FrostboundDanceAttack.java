// Stand-in for the weapons mod: Frostbound's Dance.
package org.thecelestialworkshop.celestisynth.common.attack.frostbound;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class FrostboundDanceAttack extends WeaponAttackInstance {
    public FrostboundDanceAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public int getCooldown() { return 150; }

    @Override
    public void startUsing() {}

    @Override
    public void tickAttack() {
        if (getTimerProgress() == 5) hitEnemiesAround(4.0, AttackHurtTypes.REGULAR);
    }
}
