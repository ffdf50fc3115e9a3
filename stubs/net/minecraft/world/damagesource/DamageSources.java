// Stand-in for Minecraft: DamageSources, the sources this mod and the weapons use.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** playerAttack */
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, false); }

    /** generic: goes through armour */
    public DamageSource m_269425_() { return new DamageSource("generic", null, true); }

    /** onFire: goes through armour */
    public DamageSource m_269549_() { return new DamageSource("onFire", null, true); }
}
