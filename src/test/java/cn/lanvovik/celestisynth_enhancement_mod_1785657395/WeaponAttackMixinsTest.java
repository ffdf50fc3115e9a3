/*
 * Checks how Celestisynth weapon attacks behave with this mod loaded, each test on a fresh server
 * from ModTestBase with a 300-health zombie three blocks along +X. The checks cover damage scaling
 * by weapon, the damage and Resistance each attack gives, the cooldown left once an attack stops,
 * the Solaris circling run, and the wind slashes the Breezebreaker attacks throw. A test sets the
 * player's attack damage, then either starts an attack or runs it to its stop time. It ticks the
 * server a counted number of times and reads mob health, effects, the stack's tag, spawned
 * entities and the particles and sounds the level keeps.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.EnhancedBreezeRoarSlash;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.EnhancedBreezeSlash;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModItems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.thecelestialworkshop.celestisynth.api.item.CSWeaponUtil;
import org.thecelestialworkshop.celestisynth.common.attack.aquaflora.AquafloraPetalPiercesAttack;
import org.thecelestialworkshop.celestisynth.common.attack.aquaflora.AquafloraSlashFrenzyAttack;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerDualGalestormAttack;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerGalestormAttack;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerWheelAttack;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerWindRoarAttack;
import org.thecelestialworkshop.celestisynth.common.attack.frostbound.FrostboundCryogenesisAttack;
import org.thecelestialworkshop.celestisynth.common.attack.frostbound.FrostboundDanceAttack;
import org.thecelestialworkshop.celestisynth.common.attack.poltergeist.PoltergeistBarrierCallAttack;
import org.thecelestialworkshop.celestisynth.common.attack.solaris.SolarisFullRoundAttack;
import org.thecelestialworkshop.celestisynth.common.entity.base.CSEffectEntity;
import org.thecelestialworkshop.celestisynth.common.item.weapons.BreezebreakerItem;
import org.thecelestialworkshop.celestisynth.common.item.weapons.FrostboundItem;
import org.thecelestialworkshop.celestisynth.common.item.weapons.PoltergeistItem;

class WeaponAttackMixinsTest extends ModTestBase {
    /**
     * A stack whose item only needs to carry state: cooldownAfter reads the cooldown on this item,
     * so attacks built on plain are expected to put their cooldown there.
     */
    private final ItemStack plain = new ItemStack(ModItems.SHARD_FX.get());
    /**
     * A Breezebreaker stack for checks where the weapon matters: the scale test and the wheel test
     * both expect its hits to be 1.5 times attack damage.
     */
    private final ItemStack breezebreaker = new ItemStack(new BreezebreakerItem(Tiers.NETHERITE, 3, -2.4F, null));
    /**
     * 300 health is far above any drop tested here, so every expected health below can be written
     * as 300 minus the hits that landed.
     */
    private final Zombie mob = mob(3, 0, 300);

    /**
     * Sets the base of the player's attack-damage attribute; the expected hits below are multiples
     * of this value.
     */
    private void attackDamage(double value) {
        player.m_21051_(Attributes.f_22281_).m_22100_(value);
    }

    /**
     * Null when the player has no Resistance, which the slash-frenzy test relies on before the
     * attack stops.
     */
    private MobEffectInstance resistance() {
        return player.m_21124_(MobEffects.f_19606_);
    }

    /**
     * Counts only the ticks left after the stop time, not the full cooldown, and waits until the
     * item is free, so the next attack starts with no cooldown.
     */
    private int cooldownAfter(WeaponAttackInstance attack) {
        run(attack);
        return cooldownLeft(plain.m_41720_());
    }

    @Test
    void damageScaleFollowsTheWeapon() {
        attackDamage(8);
        WeaponAttackInstance attack = new PoltergeistBarrierCallAttack(player, plain);
        // With attack damage 8 and multiplier 1, the plain stack gives 8, Breezebreaker and
        // Frostbound give 8 × 1.5 = 12, and both Poltergeists give 8 × 2 = 16.
        assertEquals(List.of(8F, 12F, 12F, 16F, 16F), List.of(plain, breezebreaker, new ItemStack(new FrostboundItem(Tiers.NETHERITE, 3, -2.4F, null)),
                new ItemStack(new PoltergeistItem(Tiers.NETHERITE, 3, -2.4F, null)), new ItemStack(ModItems.POLTERGEIST_ENHANCED.get()))
                .stream().map(stack -> attack.calculateAttributeDependentDamage(player, stack, 1)).toList());
    }

    @Test
    void petalPiercesLandsTwoTenthHitsTheSecondThroughTheTargetsSource() {
        attackDamage(20);
        run(new AquafloraPetalPiercesAttack(player, plain));
        // Two hits of a tenth of 20 each: 300 − 2 − 2 = 296; the last source the zombie recorded
        // is expected to be the generic type.
        assertEquals(300 - 2 - 2, mob.m_21223_());
        assertEquals("generic", mob.m_21225_().type());
    }

    @Test
    void slashFrenzyHitsForAttackAndMaxHealthThenGivesResistanceAtStop() {
        attackDamage(10);
        WeaponAttackInstance.start(new AquafloraSlashFrenzyAttack(player, plain));
        tick(9);
        // By tick 9, a 15 hit from attack damage 10 and a 6 hit from the zombie's 300 max health
        // (2% of it) have landed, but no Resistance yet.
        assertEquals(300 - 15 - 6, mob.m_21223_());
        assertNull(resistance());
        tick(1);
        // One more tick reaches the stop, which gives amplifier 4 (Resistance V) for 20 ticks.
        assertEquals(List.of(4, 20), List.of(resistance().m_19564_(), resistance().m_19557_()));
    }

    @Test
    void wheelDoublesTheScaledBodyHit() {
        attackDamage(7);
        run(new BreezebreakerWheelAttack(player, breezebreaker));
        // Attack damage 7, times Breezebreaker's 1.5, times 2: 21, so 279 is left.
        assertEquals(300 - 7 * 1.5F * 2, mob.m_21223_());
    }

    @Test
    void frostboundAttacksGiveResistanceThreeAtStartAndDanceAddsMaxHealthDamage() {
        WeaponAttackInstance.start(new FrostboundCryogenesisAttack(player, plain));
        // Given at start, before any tick: amplifier 2 (Resistance III) for 30 ticks.
        assertEquals(List.of(2, 30), List.of(resistance().m_19564_(), resistance().m_19557_()));
        attackDamage(10);
        run(new FrostboundDanceAttack(player, plain));
        // The dance gives a 60-tick Resistance III at its start; the run's ticks to the stop leave
        // 50, and the new effect replaces the cryogenesis one.
        assertEquals(List.of(2, 60 - 10), List.of(resistance().m_19564_(), resistance().m_19557_()));
        // 10 from attack damage plus 6 from 2% of the zombie's 300 max health.
        assertEquals(300 - 10 - 6, mob.m_21223_());
    }

    @Test
    void cooldownsAreOverwritten() {
        assertEquals(75, cooldownAfter(new FrostboundCryogenesisAttack(player, plain)));
        assertEquals(120, cooldownAfter(new FrostboundDanceAttack(player, plain)));
        assertEquals(60, cooldownAfter(new PoltergeistBarrierCallAttack(player, plain)));
        assertEquals(80, cooldownAfter(new BreezebreakerWindRoarAttack(player, plain)));
    }

    @Test
    void solarisWindsUpThenCirclesTheCentreRecordedAtStart() {
        attackDamage(10);
        WeaponAttackInstance.start(new SolarisFullRoundAttack(player, plain));
        // The stack has a tag only because start wrote one; the next lines would throw on a null
        // tag otherwise.
        CompoundTag tag = plain.m_41783_();
        // The player is at the origin facing +Z, so the centre recorded at start lies 3 blocks
        // ahead.
        assertEquals(3, tag.m_128459_("cs.fullRoundCenterZ"));
        // Fixes the circling direction so the motion checks below are predictable.
        tag.m_128405_("cs.directionIndex", 0);
        tick(23);
        // After 23 wind-up ticks: 38 particle sends, one sound, and no damage yet.
        assertEquals(List.of(23 + 15, 1, 300F), List.of(level.particles.size(), level.sounds.size(), mob.m_21223_()));
        assertTrue(CSWeaponUtil.CHANTS.contains("solaris1"));
        tick(6);
        // Six circling ticks of 4 + 2 each: 300 − 36 = 264.
        assertEquals(300 - 6 * (4 + 2), mob.m_21223_(), 1e-3);
        assertEquals("onFire", mob.m_21225_().type());
        assertTrue(mob.m_6060_());
        // In those six ticks: 12 effect entities, 30 more particle sends per tick (38 + 180 =
        // 218), and six sounds at volume 0.2.
        assertEquals(List.of(12, 38 + 6 * 30, 6L), List.of(all(level, CSEffectEntity.class).size(), level.particles.size(),
                level.sounds.stream().filter(sound -> sound.volume() == 0.2F).count()));
        Vec3 to = player.m_20184_();
        // The motion vector, read as a horizontal point, lies 3 blocks from the centre (0, 3).
        assertEquals(3, Math.hypot(to.f_82479_, to.f_82481_ - 3), 1e-6);
        assertTrue(to.f_82479_ > 0);
        tag.m_128405_("cs.directionIndex", 1);
        tick(1);
        // Direction index 1 turns the circle the other way, so x motion changes sign after one
        // tick.
        assertTrue(player.m_20184_().f_82479_ < 0);
    }

    @Test
    void galestormsThrowWindSlashesAtTheirTicksOnTheServerOnly() {
        attackDamage(10);
        WeaponAttackInstance.start(new BreezebreakerGalestormAttack(player, plain));
        WeaponAttackInstance.start(new BreezebreakerDualGalestormAttack(player, plain));
        // Yaw −90 faces +X, toward the zombie; it is set after start, so the aim is read when the
        // slashes are thrown, not at start.
        player.m_146922_(-90);
        tick(5);
        assertEquals(0, all(level, EnhancedBreezeSlash.class).size());
        tick(1);
        // Tick 6 throws one slash from each attack.
        assertEquals(2, all(level, EnhancedBreezeSlash.class).size());
        tick(1);
        assertEquals(2, all(level, EnhancedBreezeSlash.class).size());
        tick(1);
        // Tick 8 throws the third slash, from the dual attack.
        assertEquals(3, all(level, EnhancedBreezeSlash.class).size());
        tick(5);
        // Five more ticks let the three slashes hit for 15 each: 300 − 45 = 255.
        assertEquals(300 - 3 * 15, mob.m_21223_());

        // A level made with true is client side; the same attack there is expected to throw no
        // slashes.
        Level client = new Level(true);
        WeaponAttackInstance.start(new BreezebreakerGalestormAttack(add(new Player(client) {}, 0, 0), plain));
        tick(10);
        assertEquals(0, all(client, EnhancedBreezeSlash.class).size());
    }

    @Test
    void windRoarJudgmentSlashComesFromBehindAndIgnoresArmour() {
        attackDamage(5);
        mob.m_21051_(Attributes.f_22284_).m_22100_(20);
        player.m_146922_(-90);
        // Pitch asin(0.8), about 53°, is a downward look that still lets the slash spawn, unlike
        // the straight-down pitch of 90 below.
        player.m_146926_((float) Math.toDegrees(Math.asin(0.8)));
        WeaponAttackInstance.start(new BreezebreakerWindRoarAttack(player, plain));
        tick(10);
        EnhancedBreezeRoarSlash slash = all(level, EnhancedBreezeRoarSlash.class).get(0);
        // The judgment slash appears 5 blocks behind the player (x −5, z 0) with the player's yaw,
        // so it travels forward through the player toward the zombie.
        assertEquals(List.of(-5.0, -90F), List.of(slash.m_20185_(), slash.m_146908_()));
        assertEquals(0, slash.m_20189_(), 1e-9);
        tick(10);
        // 20 damage lands despite the zombie's 20 armour, the hit the test expects to ignore
        // armour.
        assertEquals(300 - 20, mob.m_21223_());

        player.m_146926_(90);
        run(new BreezebreakerWindRoarAttack(player, plain));
        // Zero slashes: the earlier one is gone by now and looking straight down spawns none.
        assertEquals(0, all(level, EnhancedBreezeRoarSlash.class).size());
    }
}
