/*
 * Drives the mod end to end on the base class's server level and player. Each test uses, releases
 * or swings items, advances time with tick, and reads back health, cooldowns, sent particles and
 * display-entity data. JUnit builds a fresh instance for each test, so every test starts with HF
 * Murasama in the main hand and the mobs front, farFront and behind at 500 health. assertLost
 * checks their losses against that start.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.common.HfMurasamaSlashScheduler;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.common.ShardSlashEffect;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.config.ModConfig;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.HfMurasamaSlash;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.item.HfMurasamaItem;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.item.KeresEnhancedItem;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.item.PoltergeistEnhancedItem;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEffects;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEntities;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModItems;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModParticles;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModSounds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import net.minecraftforge.registries.RegistryObject;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The mod's start, its items as the game uses them, and the shard slash. */
class ModTest extends ModTestBase {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private final HfMurasamaItem murasama = ModItems.HF_MURASAMA.get();
    /**
     * Superclass fields initialise before these, so player already exists here. stack is the very
     * instance placed in the hand.
     */
    private final ItemStack stack = hold(player, murasama);
    /**
     * 500 health keeps every expected loss short of death; the largest is 23 × 5.5 = 126.5 on
     * behind in the flurry test.
     */
    private final LivingEntity front = mob(0, 2, 500), farFront = mob(0, 5, 500), behind = mob(0, -2, 500);

    /**
     * Replaces whatever the holder had in the main hand and returns the new stack, so callers can
     * check that exact instance.
     */
    private static ItemStack hold(Player holder, Item item) {
        ItemStack held = new ItemStack(item);
        holder.m_21008_(HAND, held);
        return held;
    }

    /** Holds the item, right-clicks, charges for chargeTicks, releases, then runs the server for afterTicks. */
    private void release(Item item, int chargeTicks, int afterTicks) {
        // The use goes through the freshly held stack's item, so each release works on a new
        // stack.
        hold(player, item).m_41720_().m_7203_(level, player, HAND);
        tick(chargeTicks);
        player.m_21253_();
        tick(afterTicks);
    }

    private List<ServerLevel.SentParticles> sent(ParticleType<?> type) {
        // Types are compared by identity, so a FlatParticleData counts only if it was built with
        // that exact registered type.
        return level.particles.stream().filter(p -> p.type().m_6012_() == type).toList();
    }

    private void assertLost(float front, float farFront, float behind) {
        // The arguments are losses and not health. assertLost(14, 0, 0) means front is at 486 and
        // the other two are untouched, and the floats must match exactly.
        assertEquals(List.of(500 - front, 500 - farFront, 500 - behind), List.of(this.front.m_21223_(), this.farFront.m_21223_(), this.behind.m_21223_()));
    }

    @Test
    void murasamaChargesUnlessSneakingOffCooldown() {
        assertEquals(UseAnim.CROSSBOW, murasama.m_6164_(stack));
        assertEquals(72000, murasama.m_8105_(stack));
        murasama.m_7203_(level, player, HAND);
        assertTrue(player.m_6117_());
        // A separate player placed away from the mobs covers the sneaking case, so the main
        // player's state stays untouched.
        ServerPlayer sneaking = add(new ServerPlayer(level), 20, 20);
        hold(sneaking, murasama);
        sneaking.m_20260_(true);
        murasama.m_7203_(level, sneaking, HAND);
        // Sneaking with the item off cooldown must not begin a charge.
        assertFalse(sneaking.m_6117_());
        // A 100-tick cooldown flips that: the same sneaking use now charges.
        sneaking.m_36335_().m_41524_(murasama, 100);
        murasama.m_7203_(level, sneaking, HAND);
        assertTrue(sneaking.m_6117_());
    }

    @Test
    void murasamaReleaseDashesThroughFifteenSlashesInThreeStages() {
        release(murasama, 5, 6);
        // After 5 charge ticks and 6 more the player has not moved yet but has z speed 2. One tick
        // later z is 3, and three ticks after that it is 6.
        assertEquals(0, player.m_20189_());
        assertEquals(2, player.m_20184_().f_82481_, 1e-9);
        tick(1);
        assertEquals(3, player.m_20189_(), 1e-9);
        tick(3);
        assertEquals(6, player.m_20189_(), 1e-9);
        tick(5);
        // Each hit costs 8 health: 15 hits on each mob ahead and 9 on the one behind.
        assertLost(15 * 8, 15 * 8, 9 * 8);
        // Item damage equals the hit count: 15 + 15 + 9 = 39.
        assertEquals(15 + 15 + 9, player.m_21120_(HAND).m_41773_());
        assertEquals(15 * 8, sent(ModParticles.MURASAMA_SLASH.get()).size());
        // The 50-tick cooldown was set at release, and 6 + 1 + 3 + 5 = 15 ticks have passed since
        // then, leaving 35.
        assertEquals(50 - 15, cooldownLeft(murasama));
    }

    @Test
    void murasamaFlurrySlashesByAttackSpeedThenCoolsDown() {
        player.m_20260_(true);
        murasama.m_7203_(level, player, HAND);
        murasama.m_7203_(level, player, HAND);
        Set<Object> thrown = new HashSet<>();
        // A slash lives up to 20 ticks, so gathering UUIDs on every tick counts each slash once: 5
        // in 31 ticks.
        for (int t = 0; t < 31; t++) {
            server.tick();
            all(level, HfMurasamaSlash.class).forEach(s -> thrown.add(s.m_20148_()));
        }
        assertEquals(5, thrown.size());
        // The expected loss is 23 × 5.5 = 126.5, checked with a tolerance as a float sum.
        assertEquals(500 - 23 * 5.5F, behind.m_21223_(), 1e-3);
        // There is still no cooldown at tick 31; the full 80 appears on the next tick.
        assertFalse(player.m_36335_().m_41519_(murasama));
        tick(1);
        assertEquals(80, cooldownLeft(murasama));

        // The test treats a level built with true as client side, and a sneaking use there sets no
        // cooldown even after 40 ticks.
        Player client = add(new Player(new Level(true)) {}, 0, 0);
        hold(client, murasama);
        client.m_20260_(true);
        murasama.m_7203_(client.m_9236_(), client, HAND);
        tick(40);
        assertFalse(client.m_36335_().m_41519_(murasama));
    }

    @Test
    void murasamaSwingHitsMonstersAroundForAttackStrength() {
        Animal animal = add(new Animal(level) {}, -2, 0);
        AmbientCreature bat = add(new AmbientCreature(level) {}, 2, 0);
        // Twenty ticks of waiting let attack strength recharge before the swing.
        tick(20);
        player.m_6674_(HAND);
        // The swing takes 5 from front and behind but nothing from farFront. The added animal and
        // ambient creature stay at 20.
        assertLost(5, 0, 5);
        assertEquals(List.of(20F, 20F), List.of(animal.m_21223_(), bat.m_21223_()));
        player.m_146922_(90);
        player.m_146926_(90);
        player.m_6674_(HAND);
        List<ServerLevel.SentParticles> slashes = sent(ModParticles.HF_MEOWRASAMA_SLASH.get());
        assertEquals(List.of(1.6, 1.6), List.of(slashes.get(0).z(), slashes.get(1).z()));
    }

    @Test
    void overclockEveryTenthCallAddsALayerUpToNine() {
        // Nine calls add nothing, because a layer comes only on each tenth call.
        for (int i = 0; i < 9; i++) HfMurasamaItem.addOverclockLayer(player);
        assertNull(player.m_21124_(ModEffects.OVERCLOCK.get()));
        HfMurasamaItem.addOverclockLayer(player);
        // The tenth call gives amplifier 0 for 200 ticks.
        assertEquals(200, player.m_21124_(ModEffects.OVERCLOCK.get()).m_19557_());
        assertEquals(0, player.m_21124_(ModEffects.OVERCLOCK.get()).m_19564_());
        // Two hundred more calls are 20 more tenths, which would reach amplifier 20, but it stops
        // at 9, which is ten layers.
        for (int i = 0; i < 200; i++) HfMurasamaItem.addOverclockLayer(player);
        assertEquals(9, player.m_21124_(ModEffects.OVERCLOCK.get()).m_19564_());
        // A null player must be ignored without an exception.
        HfMurasamaItem.addOverclockLayer(null);
        Player client = new Player(new Level(true)) {};
        // Ten calls for a client-side player still add no effect.
        for (int i = 0; i < 10; i++) HfMurasamaItem.addOverclockLayer(client);
        assertNull(client.m_21124_(ModEffects.OVERCLOCK.get()));
        assertEquals(List.of(2, 1, 0), List.of(murasama.getSkillsAmount(), murasama.getPassiveAmount(), murasama.getPossibleAttacks(player, stack, 9).size()));
    }

    @Test
    void keresChargeBandsPickSlashRendOrSmashWithConfiguredStats() {
        KeresEnhancedItem keres = ModItems.KERES_ENHANCED.get();
        assertEquals("item.celestisynth_enhanced.keres_enhanced", keres.m_5524_());
        assertFalse(KeresEnhancedItem.isCharging(player));
        release(keres, 5, 10);
        // The held stats equal the config values, 14 and 1.0 by default, and are compared exactly.
        assertEquals(ModConfig.KERES_ATTACK_DAMAGE.get(), player.m_21133_(Attributes.f_22281_));
        assertEquals(ModConfig.KERES_ATTACK_SPEED.get(), player.m_21133_(Attributes.f_22283_));
        // A charge of 5 is below 10, so this is Slash: only front, ahead and within reach 3, loses
        // 14 × 1.0.
        assertLost(14, 0, 0);
        // Ten ticks after release this equals Slash's full getCooldown of 20.
        assertEquals(20, cooldownLeft(keres));
        release(keres, 10, 10);
        // A charge of 10 rends: front and farFront, both ahead within 6, each lose 14 × 1.5 = 21.
        // behind is skipped because its offset has a non-positive dot product with the look.
        assertLost(14 + 21, 21, 0);
        assertEquals(40, cooldownLeft(keres));
        release(keres, 30, 10);
        // A charge of 30 smashes all around at 14 × 2 = 28 each, behind included.
        assertLost(14 + 21 + 28, 21 + 28, 28);
        assertEquals(60, cooldownLeft(keres));

        keres.m_7203_(level, player, HAND);
        assertTrue(KeresEnhancedItem.isCharging(player));
        // Starting a use of another item clears the Keres charging state.
        hold(player, murasama);
        player.m_6672_(HAND);
        assertFalse(KeresEnhancedItem.isCharging(player));
    }

    @Test
    void poltergeistRunsCosmicSteelStandingAndBarrierCallSneakingForDoubleDamage() {
        PoltergeistEnhancedItem poltergeist = ModItems.POLTERGEIST_ENHANCED.get();
        assertEquals("item.celestisynth_enhanced.poltergeist_enhanced", poltergeist.m_5524_());
        release(poltergeist, 5, 10);
        assertEquals(ModConfig.POLTERGEIST_ATTACK_DAMAGE.get(), player.m_21133_(Attributes.f_22281_));
        // An attribute value is a base plus modifiers, and 0.8 has no exact double form, so this
        // check needs a tolerance.
        assertEquals(ModConfig.POLTERGEIST_ATTACK_SPEED.get(), player.m_21133_(Attributes.f_22283_), 1e-9);
        // Standing picks Cosmic Steel, which hits only front, for 2 × 2.5 × 18 = 90.
        assertLost(2 * 2.5F * 18, 0, 0);
        assertEquals(50, cooldownLeft(poltergeist));
        player.m_20260_(true);
        release(poltergeist, 5, 10);
        // Sneaking picks Barrier Call, which leaves its effect on the player at amplifier 2.
        assertEquals(2, player.m_21124_(MobEffects.f_19606_).m_19564_());
        // Barrier Call hits all three mobs, each for 2 × 1.0 × 18 = 36 more.
        assertLost(2 * 2.5F * 18 + 2 * 18, 2 * 18, 2 * 18);
        assertEquals(60, cooldownLeft(poltergeist));
    }


    @Test
    void startRegistersAllAndServerTicksRunTheScheduler() {
        // RegistryObject.get() throws unless its register has run, so resolving one entry from
        // each register checks that the entry point wired them all.
        Stream.of(ModItems.SHARD_FX, ModEffects.OVERCLOCK, ModParticles.MURASAMA_SWEEP, ModSounds.MURASAMA_1, ModEntities.HF_MURASAMA_SLASH).forEach(RegistryObject::get);
        assertEquals(14.0, ModConfig.KERES_ATTACK_DAMAGE.get());

        List<String> ran = new ArrayList<>();
        // b and c share a due tick; a, scheduled between them with delay 0, falls due one tick
        // earlier.
        HfMurasamaSlashScheduler.schedule(player, 1, () -> ran.add("b"));
        HfMurasamaSlashScheduler.schedule(player, 0, () -> ran.add("a"));
        HfMurasamaSlashScheduler.schedule(player, 1, () -> ran.add("c"));
        tick(1);
        // Only the delay-0 task runs on the first tick.
        assertEquals(List.of("a"), ran);
        tick(1);
        // Tasks due on the same tick run in the order they were scheduled, so b runs before c.
        assertEquals(List.of("a", "b", "c"), ran);
    }

    private static List<Integer> modelData(List<Display.ItemDisplay> bones) {
        // Reads each bone's CustomModelData from the tag of the stack it displays.
        return bones.stream().map(b -> b.m_20088_().m_135370_(Display.ItemDisplay.f_268455_).m_41783_().m_128451_("CustomModelData")).toList();
    }

    @Test
    void shardSlashPlaysItsFramesOnBoneDisplaysThenRemovesThem() {
        // Each play spawns four displays: a root carrying the yaw, then three bones, in the order
        // all() returns them.
        ShardSlashEffect.play(level, new Vec3(1, 2, 3), 45);
        List<Display.ItemDisplay> displays = all(level, Display.ItemDisplay.class), bones = displays.subList(1, 4);
        assertEquals(45, displays.get(0).m_146908_());
        SynchedEntityData blade = bones.get(0).m_20088_(), shard2 = bones.get(2).m_20088_();
        assertSame(ModItems.SHARD_FX.get(), blade.m_135370_(Display.ItemDisplay.f_268455_).m_41720_());
        assertEquals((byte) 5, blade.m_135370_(Display.ItemDisplay.f_268601_));
        assertEquals(0xF000F0, blade.m_135370_(Display.f_268599_));
        assertEquals(List.of(100, 200, 300), modelData(bones));
        assertEquals(new Vector3f(0.75F, 1.5F, 0), blade.m_135370_(Display.f_268598_));
        assertEquals(new Vector3f(3, 1.5F, 1.5F), blade.m_135370_(Display.f_268489_));
        // The absolute dot product is 1 when both quaternions give the same rotation, whatever
        // sign either one has.
        assertEquals(1, Math.abs(new Quaternionf().rotationY((float) Math.PI / 2).dot(blade.m_135370_(Display.f_268693_))), 1e-5);

        tick(1);
        // Each tick advances every bone's frame by one: 100 to 101, 200 to 201 and 300 to 301.
        assertEquals(List.of(101, 201, 301), modelData(bones));
        assertEquals(new Vector3f(-1.5F, 0.75F, 0), shard2.m_135370_(Display.f_268598_));
        ItemStack shown = blade.m_135370_(Display.ItemDisplay.f_268455_);
        // A second effect starts one tick after the first.
        ShardSlashEffect.play(level, new Vec3(0, 0, 0), 0);
        tick(1);
        // After another tick the first blade still holds the same ItemStack instance.
        assertSame(shown, blade.m_135370_(Display.ItemDisplay.f_268455_));
        tick(2);
        // Four ticks after it started, the first effect's four displays are gone while the
        // second's remain.
        assertEquals(4, all(level, Display.ItemDisplay.class).size());
        tick(1);
        // One tick later, four ticks after the second effect started, no displays remain.
        assertEquals(0, all(level, Display.ItemDisplay.class).size());
    }
}
