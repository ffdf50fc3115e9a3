// Stand-in for the weapons mod: the Poltergeist weapon.
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import net.minecraft.world.item.Tier;

public class PoltergeistItem extends CSWeaponItem {
    public PoltergeistItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
