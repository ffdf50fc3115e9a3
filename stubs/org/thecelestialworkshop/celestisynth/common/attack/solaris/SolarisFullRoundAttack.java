// Stand-in for the weapons mod: Solaris's full round, its spin side picked at start.
package org.thecelestialworkshop.celestisynth.common.attack.solaris;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class SolarisFullRoundAttack extends WeaponAttackInstance {
    public SolarisFullRoundAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public int getAttackStopTime() { return 60; }

    @Override
    public void startUsing() {
        getTagController().m_128405_("cs.directionIndex", level.f_46441_.m_188503_(2));
    }

    @Override
    public void tickAttack() {}

    private void movePlayerInCircularMotion(Player player, int tick, boolean isRight) {}
}
