// Stand-in for the weapons mod: how an ability hit lands.
package org.thecelestialworkshop.celestisynth.api.item;

public enum AttackHurtTypes {
    /** Respects the target's invulnerable ticks. */
    REGULAR,
    /** Hits through invulnerable ticks, without knockback. */
    RAPID_NO_KB
}
