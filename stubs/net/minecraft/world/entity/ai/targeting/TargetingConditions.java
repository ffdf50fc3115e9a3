// Stand-in for Minecraft: TargetingConditions.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    /** DEFAULT */
    public static final TargetingConditions f_26872_ = new TargetingConditions(null);
    private final Predicate<LivingEntity> selector;

    private TargetingConditions(Predicate<LivingEntity> selector) {
        this.selector = selector;
    }

    /** selector */
    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) { return new TargetingConditions(selector); }

    /** test */
    public boolean m_26885_(LivingEntity source, LivingEntity target) {
        // Tests no attackability, unlike Minecraft's DEFAULT, a combat condition that asks the
        // source's canAttack.
        return target != source && target.m_6084_() && (source == null || !source.m_7307_(target))
                && (selector == null || selector.test(target));
    }
}
