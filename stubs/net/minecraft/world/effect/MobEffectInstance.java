// Stand-in for Minecraft: MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Ambient, visible and showIcon are ignored here, whereas Minecraft keeps them on the
     * instance.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }

    public MobEffect m_19544_() { return effect; }

    public int m_19557_() { return duration; }

    public int m_19564_() { return amplifier; }

    /** tick: false once it has run out */
    public boolean m_19552_(LivingEntity entity, Runnable onUpdate) { return --duration > 0; }

    @Override
    public String toString() { return "amplifier " + amplifier + ", " + duration + " ticks"; }
}
