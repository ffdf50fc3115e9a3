// Stand-in for the weapons mod: a weapon skill's use (by default 10 ticks, 100 of cooldown), and the runner
// that ticks started ones to their stop time, then puts the weapon on the attack's cooldown.
package org.thecelestialworkshop.celestisynth.common.attack.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.api.item.CSWeaponUtil;

public abstract class WeaponAttackInstance implements CSWeaponUtil {
    private static final List<WeaponAttackInstance> RUNNING = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            if (event.phase == TickEvent.Phase.END) tickRunning();
        });
    }

    protected final Player player;
    protected final Level level;
    protected final ItemStack itemStack;
    private int timer;

    protected WeaponAttackInstance(Player player, ItemStack itemStack) {
        this.player = player;
        this.level = player.m_9236_();
        this.itemStack = itemStack;
    }

    public boolean getCondition() { return true; }

    public int getAttackStopTime() { return 10; }

    public int getCooldown() { return 100; }

    public void startUsing() {}

    public void tickAttack() {}

    public void stopUsing() {}

    public int getTimerProgress() { return timer; }

    public CompoundTag getTagController() { return itemStack.m_41784_(); }

    /** The stand-in attacks' body hit. */
    protected void hitEnemiesAround(double range, AttackHurtTypes attackHurtType) {
        for (LivingEntity target : level.m_45971_(LivingEntity.class, TargetingConditions.f_26872_, player, player.m_20191_().m_82400_(range))) {
            attributeDependentAttack(player, target, itemStack, 1.0F, attackHurtType);
        }
    }

    public static void start(WeaponAttackInstance attack) {
        attack.startUsing();
        RUNNING.add(attack);
    }

    private static void tickRunning() {
        for (WeaponAttackInstance attack : List.copyOf(RUNNING)) {
            attack.timer++;
            attack.tickAttack();
            if (attack.timer >= attack.getAttackStopTime()) {
                attack.stopUsing();
                attack.player.m_36335_().m_41524_(attack.itemStack.m_41720_(), attack.getCooldown());
                RUNNING.remove(attack);
            }
        }
    }
}
