// Stand-in for the weapons mod: the Frostbound weapon.
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import net.minecraft.world.item.Tier;

public class FrostboundItem extends CSWeaponItem {
    public FrostboundItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
