package cn.lanvovik.celestisynth_enhancement_mod_1785657395.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Main-hand modifiers that put the holder's attack damage and attack speed at panel values.
 */
public final class EnhancedWeaponStats {
    /** Vanilla's base attack-damage and attack-speed modifier UUIDs, as weapons use them. */
    private static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    /** The player's own base values, which the modifiers are added to. */
    private static final double PLAYER_BASE_DAMAGE = 1.0;
    private static final double PLAYER_BASE_SPEED = 4.0;

    private EnhancedWeaponStats() {}

    public static Multimap<Attribute, AttributeModifier> panel(double damage, double speed) {
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Weapon modifier", damage - PLAYER_BASE_DAMAGE, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(BASE_ATTACK_SPEED_UUID, "Weapon modifier", speed - PLAYER_BASE_SPEED, AttributeModifier.Operation.ADDITION));
    }
}
