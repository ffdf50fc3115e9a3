// Stand-in for Minecraft: DamageSource, its damage type, attacker and whether armour stops it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker, boolean bypassesArmor) {
}
