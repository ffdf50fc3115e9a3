// Stand-in for Minecraft: LivingEntity, with Forge's swing hook.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private DamageSource lastDamageSource;
    private float health;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }

    /** getAttributeValue: base plus the main-hand modifiers */
    public double m_21133_(Attribute attribute) {
        double value = m_21051_(attribute).m_22115_();
        ItemStack hand = m_21120_(InteractionHand.MAIN_HAND);
        if (!hand.m_41619_()) {
            for (AttributeModifier modifier : hand.m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(attribute)) value += modifier.m_22218_();
        }
        return value;
    }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    /** getLastDamageSource */
    public DamageSource m_21225_() { return lastDamageSource; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** hurt; armour takes 4% a point, up to 20, unless the source bypasses it. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Refuses every hit for all 20 ticks; Minecraft lets hits land once 10 remain and, before
        // that, lets a stronger hit deal the difference.
        if (m_9236_().f_46443_ || !m_6084_() || f_19802_ > 0) return false;
        if (!source.bypassesArmor()) amount *= 1 - Math.min(20, m_21133_(Attributes.f_22284_)) / 25;
        lastDamageSource = source;
        f_19802_ = 20;
        m_21153_(health - amount);
        return true;
    }

    /**
     * Replaces any running instance, whereas Minecraft merges the two, keeping the stronger or
     * longer one.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        usedHand = hand;
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
    }

    public ItemStack m_21211_() { return useItem; }

    public boolean m_6117_() { return !useItem.m_41619_(); }

    public InteractionHand m_7655_() { return usedHand; }

    /** releaseUsingItem, with the ticks of use left */
    public void m_21253_() {
        if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        useItem = ItemStack.f_41583_;
    }

    /** swing: Forge lets the item act on it first. */
    public void m_6674_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // Ignores the hook's result; in Forge a true result cancels the swing.
        if (!stack.m_41619_()) stack.m_41720_().onEntitySwing(stack, this);
    }

    /** broadcastBreakEvent: for clients alone */
    public void m_21190_(InteractionHand hand) {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        effects.values().removeIf(effect -> !effect.m_19552_(this, () -> {}));
        // Counts on past zero, whereas Minecraft finishes the item's use when it reaches zero.
        if (m_6117_()) useItemRemaining--;
    }
}
