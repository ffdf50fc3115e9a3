// Stand-in for the weapons mod: the Keres weapon.
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import net.minecraft.world.item.Tier;

public class KeresItem extends CSWeaponItem {
    public KeresItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
