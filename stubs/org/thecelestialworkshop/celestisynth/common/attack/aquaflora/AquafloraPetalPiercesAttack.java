// Stand-in for the weapons mod: Aquaflora's Petal Pierces.
package org.thecelestialworkshop.celestisynth.common.attack.aquaflora;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class AquafloraPetalPiercesAttack extends WeaponAttackInstance {
    public AquafloraPetalPiercesAttack(Player player, ItemStack stack) {
        super(player, stack);
    }

    @Override
    public void tickAttack() {
        if (getTimerProgress() == 5) hitEnemiesAround(4.0, AttackHurtTypes.RAPID_NO_KB);
    }
}
