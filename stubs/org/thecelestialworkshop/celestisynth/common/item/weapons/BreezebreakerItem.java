// Stand-in for the weapons mod: the Breezebreaker weapon.
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import net.minecraft.world.item.Tier;

public class BreezebreakerItem extends CSWeaponItem {
    public BreezebreakerItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
