/*
 * A KeresItem subclass that changes three things: its description key, its attack list and its
 * main-hand attribute panel. Other slots fall back to super. A static helper reports whether a
 * player is in the middle of using one of these items.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.item;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.keres.EnhancedKeresRendAttack;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.keres.EnhancedKeresSlashAttack;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.keres.EnhancedKeresSmashAttack;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.config.ModConfig;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;

import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.item.weapons.KeresItem;

public class KeresEnhancedItem extends KeresItem {

    public KeresEnhancedItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public String m_5524_() {
        return "item.celestisynth_enhanced.keres_enhanced";
    }

    @Override
    public ImmutableList<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int dur) {
        // Three fresh attack objects are built on every call, in the order slash, rend, smash, and
        // each is given the same player, stack and dur.
        return ImmutableList.of(
                new EnhancedKeresSlashAttack(player, stack, dur),
                new EnhancedKeresRendAttack(player, stack, dur),
                new EnhancedKeresSmashAttack(player, stack, dur)
        );
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Main-hand values are read from ModConfig with get() on each call, and
        // EnhancedWeaponStats.panel turns them into the modifier map. A config change therefore
        // shows the next time the map is asked for.
        if (slot == EquipmentSlot.MAINHAND) {
            return EnhancedWeaponStats.panel(ModConfig.KERES_ATTACK_DAMAGE.get(), ModConfig.KERES_ATTACK_SPEED.get());
        }
        return super.m_7167_(slot);
    }

    public static boolean isCharging(Player player) {
        ItemStack useItem = player.m_21211_();
        // True only when the m_21211_ stack is non-empty, its item is a KeresEnhancedItem or a
        // subclass, and m_6117_ holds. The emptiness test runs first, so an empty stack is
        // rejected without reading its item.
        return !useItem.m_41619_() && useItem.m_41720_() instanceof KeresEnhancedItem && player.m_6117_();
    }
}
