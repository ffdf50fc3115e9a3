/*
 * A PoltergeistItem subclass that replaces its description key, its attack list and its main-hand
 * attribute panel, and defers to super for every other slot. The attack list has two entries built
 * from the player and stack, and the main-hand stats come from ModConfig values.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.item;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.poltergeist.EnhancedPoltergeistBarrierCallAttack;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.attack.poltergeist.EnhancedPoltergeistCosmicSteelAttack;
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
import org.thecelestialworkshop.celestisynth.common.item.weapons.PoltergeistItem;

public class PoltergeistEnhancedItem extends PoltergeistItem {

    public PoltergeistEnhancedItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public String m_5524_() {
        return "item.celestisynth_enhanced.poltergeist_enhanced";
    }

    @Override
    public ImmutableList<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int useDuration) {
        // Two new attack objects per call, cosmic steel first and then barrier call. Only player
        // and stack are passed in; useDuration is not given to either.
        return ImmutableList.of(
                new EnhancedPoltergeistCosmicSteelAttack(player, stack),
                new EnhancedPoltergeistBarrierCallAttack(player, stack)
        );
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Main-hand modifiers come from EnhancedWeaponStats.panel using ModConfig values read on
        // each call. All other slots get the parent's modifiers unchanged.
        if (slot == EquipmentSlot.MAINHAND) {
            return EnhancedWeaponStats.panel(ModConfig.POLTERGEIST_ATTACK_DAMAGE.get(), ModConfig.POLTERGEIST_ATTACK_SPEED.get());
        }
        return super.m_7167_(slot);
    }
}
