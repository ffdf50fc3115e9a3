/*
 * A sword with three server-side attack paths. m_7203_ either starts a flurry, when m_6144_ holds
 * and the item has no m_36335_ cooldown, or calls m_6672_. m_5551_ queues a staged dash-slash
 * sequence. onEntitySwing adds a damaging sweep to each swing. Timed work goes through
 * HfMurasamaSlashScheduler, and each scheduled task checks m_6084_ on the player before it acts.
 * The flurrying set is keyed by player UUID and shared by every call on this item object; only the
 * flurry's last scheduled task clears it. Sounds, particle choice and particle size and rotation
 * all draw on the one random field.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.item;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.client.particle.providers.FlatParticleData;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.common.HfMurasamaSlashScheduler;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.HfMurasamaSlash;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEffects;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModParticles;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModSounds;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.thecelestialworkshop.celestisynth.api.item.CSWeapon;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

public class HfMurasamaItem extends SwordItem implements CSWeapon {
    private static final int USE_DURATION = 72000;
    private static final double DASH_SPEED = 2.0;
    private static final double SLASH_DASH_DISTANCE = 3.0;
    private static final int SLASH_STAGES = 3;
    /**
     * Slashes per stage, indexed 0 to SLASH_STAGES - 1, so its length must be at least
     * SLASH_STAGES. The total of 15 is how many slashes m_5551_ schedules, one tick apart,
     * covering delays 0 to 14.
     */
    private static final int[] STAGE_SLASHES = {6, 3, 6};
    private static final int SLASH_INTERVAL_TICKS = 1;
    private static final int SKILL_COOLDOWN_TICKS = 50;
    private static final float SKILL_DAMAGE = 8.0F;
    private static final double SKILL_RADIUS = 6.0;
    private static final float SWING_DAMAGE = 5.0F;
    private static final double SWING_RADIUS = 3.5;
    /**
     * Flurry slash count is 20 + floor(attack speed / 0.5), capped at 30. An attack speed of 1.6
     * gives 20 + 3 = 23 slashes, and a speed of 5.0 or more reaches the cap.
     */
    private static final int FLURRY_BASE_SLASHES = 20;
    private static final int FLURRY_MAX_SLASHES = 30;
    private static final double FLURRY_SLASHES_PER_ATK_SPEED = 0.5;
    private static final int FLURRY_TOTAL_TICKS = 30;
    private static final float FLURRY_DAMAGE_RATIO = 0.5F;
    private static final float SLASH_PROJECTILE_DAMAGE_RATIO = 0.5F;
    private static final int FLURRY_PROJECTILE_INTERVAL = 5;
    private static final int FLURRY_COOLDOWN_TICKS = 80;
    /**
     * This single source feeds every random pick in this class, so all calls on this item object
     * share one sequence.
     */
    private final RandomSource random = RandomSource.m_216327_();
    /** Players whose flurry has not ended yet; they start no second one. */
    private final Set<UUID> flurrying = ConcurrentHashMap.newKeySet();
    /**
     * Calls to addOverclockLayer needed before the effect is applied or raised once.
     */
    private static final int OVERCLOCK_HITS_PER_LAYER = 10;

    public HfMurasamaItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CROSSBOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    /**
     * Only the first branch can start a flurry. It returns the stack without calling m_6672_, so
     * that path starts no long use, while m_8105_ and m_6164_ shape the use that the second branch
     * begins.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_6144_() && !player.m_36335_().m_41519_(stack.m_41720_())) {
            if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer
                    && flurrying.add(player.m_20148_())) {
                performFlurry(serverLevel, serverPlayer, stack);
            }
            return InteractionResultHolder.m_19096_(stack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /**
     * Scheduler-based Murasama Flurry. Spreads all slashes over FLURRY_TOTAL_TICKS via
     * HfMurasamaSlashScheduler. Slash count scales with attack speed.
     */
    private void performFlurry(ServerLevel serverLevel, ServerPlayer player, ItemStack stack) {
        // The flurry reads the attribute once, at start, so a speed change during the flurry does
        // not change the slash count.
        double atkSpeed = player.m_21133_(Attributes.f_22283_);
        int slashes = FLURRY_BASE_SLASHES + (int) Math.floor(atkSpeed / FLURRY_SLASHES_PER_ATK_SPEED);
        slashes = Math.min(slashes, FLURRY_MAX_SLASHES);

        // Each slash captures its own index, so its lambda keeps a fixed value. The cleanup task
        // queued after the loop at FLURRY_TOTAL_TICKS + 1 (tick 31) falls after every slash delay,
        // since each delay is below 30. It removes the UUID before its m_6084_ check, so the lock
        // is released even when the cooldown is not set.
        for (int i = 0; i < slashes; i++) {
            final int slashIndex = i;
            // Integer division spreads the slashes evenly over ticks 0 to 29. With 20 slashes,
            // slash 1 lands at 30 / 20 = 1, slash 2 at 3, and slash 19 at 28. With 30 slashes
            // there is exactly one per tick.
            final int delay = (slashIndex * FLURRY_TOTAL_TICKS) / slashes;
            HfMurasamaSlashScheduler.schedule(player, delay, () -> {
                // A failed m_6084_ check skips only this slash. Later slashes stay scheduled and
                // check again when they run.
                if (player.m_6084_()) executeFlurrySlash(serverLevel, player, stack, slashIndex);
            });
        }

        // Start cooldown from completion of the flurry, not from start
        HfMurasamaSlashScheduler.schedule(player, FLURRY_TOTAL_TICKS + 1,
                () -> { flurrying.remove(player.m_20148_()); if (player.m_6084_()) player.m_36335_().m_41524_(stack.m_41720_(), FLURRY_COOLDOWN_TICKS); });
    }

    private void executeFlurrySlash(ServerLevel serverLevel, Player player, ItemStack stack, int slashIndex) {
        playSlashSound(player);
        // Damage is half the attribute value at the moment of the slash. An attribute of 10 gives
        // 5 per target.
        float damage = (float) (player.m_21133_(Attributes.f_22281_) * FLURRY_DAMAGE_RATIO);
        List<LivingEntity> nearby = serverLevel.m_45971_(LivingEntity.class, TargetingConditions.f_26872_,
                player, player.m_20191_().m_82400_(SKILL_RADIUS));
        int hits = 0;
        for (LivingEntity target : nearby) {
            target.f_19802_ = 0;
            if (target.m_6469_(target.m_269291_().m_269075_(player), damage)) {
                hits++;
                playImpactSound(serverLevel, target);
                spawnMurasamaBurst(serverLevel, target);
            }
        }
        // Slash projectile every FLURRY_PROJECTILE_INTERVAL slashes
        if (slashIndex % FLURRY_PROJECTILE_INTERVAL == 0) HfMurasamaSlash.spawnSlash(player, SLASH_PROJECTILE_DAMAGE_RATIO);
        spawnSwingParticles(serverLevel, player);
        // Durability loss equals the number of damage calls that returned true. A slash that hits
        // nothing costs none.
        if (hits > 0) stack.m_41622_(hits, player, p -> p.m_21190_(player.m_7655_()));
    }

    /**
     * For a ServerPlayer the m_41524_ cooldown is set at once, before any queued slash runs, and
     * it is set even when the level is not a ServerLevel. super is called for every entity.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeCharged) {
        if (entity instanceof ServerPlayer player) {
            if (level instanceof ServerLevel serverLevel) {
                Vec3 lookAng = player.m_20154_().m_82541_();
                final int totalSlashes = java.util.Arrays.stream(STAGE_SLASHES).sum();
                int[] stageOfSlash = new int[totalSlashes];
                // Flattens STAGE_SLASHES into a per-slash stage table. Slashes 0 to 5 are stage 0,
                // 6 to 8 are stage 1, and 9 to 14 are stage 2.
                int idx = 0;
                for (int stage = 0; stage < SLASH_STAGES; stage++)
                    for (int s = 0; s < STAGE_SLASHES[stage]; s++) stageOfSlash[idx++] = stage;

                // The start point and look vector are taken once, so stage targets do not add up
                // from wherever the player ends up. Stage 1 lands 3 blocks along the look vector
                // and stage 2 lands 6. Because lookAng is a unit 3D vector, looking 60° down
                // halves the horizontal part, so stage 2 moves only 3 blocks.
                final double baseX = player.m_20185_(), baseZ = player.m_20189_();
                for (int i = 0; i < totalSlashes; i++) {
                    final int stage = stageOfSlash[i];
                    final double targetX = baseX + lookAng.m_7096_() * SLASH_DASH_DISTANCE * stage;
                    final double targetZ = baseZ + lookAng.m_7094_() * SLASH_DASH_DISTANCE * stage;
                    HfMurasamaSlashScheduler.schedule(player, i * SLASH_INTERVAL_TICKS, () -> {
                        if (!player.m_6084_()) return;
                        // Stage 0 slashes do not move the player. Every slash of a later stage
                        // teleports to that stage's same fixed target.
                        if (stage > 0) teleportPlayer(player, targetX, targetZ);
                        executeSlash(serverLevel, player, stack);
                    });
                }
            }
            player.m_36335_().m_41524_(stack.m_41720_(), SKILL_COOLDOWN_TICKS);
        }
        super.m_5551_(stack, level, entity, timeCharged);
    }

    /**
     * Only X and Z change; Y is read again at call time. The ServerPlayer branch also passes the
     * current m_146908_ and m_146909_ values through f_8906_.
     */
    private void teleportPlayer(Player player, double x, double z) {
        if (player instanceof ServerPlayer serverPlayer)
            serverPlayer.f_8906_.m_9774_(x, player.m_20186_(), z, player.m_146908_(), player.m_146909_());
        else
            player.m_6034_(x, player.m_20186_(), z);
    }

    /**
     * Velocity is set to twice the look vector horizontally, and the vertical part is kept from
     * m_20184_. Each slash deals the fixed SKILL_DAMAGE of 8 to targets in a box grown by 6 on all
     * axes, and costs one durability per successful hit.
     */
    private void executeSlash(ServerLevel serverLevel, Player player, ItemStack stack) {
        if (!player.m_6084_()) return;
        Vec3 lookAng = player.m_20154_().m_82541_();
        player.m_20334_(lookAng.m_7096_() * DASH_SPEED, player.m_20184_().m_7098_(), lookAng.m_7094_() * DASH_SPEED);
        player.f_19812_ = true;

        playSlashSound(player);

        List<LivingEntity> nearby = serverLevel.m_45971_(LivingEntity.class, TargetingConditions.f_26872_,
                player, player.m_20191_().m_82400_(SKILL_RADIUS));
        int hits = 0;
        for (LivingEntity target : nearby) {
            target.f_19802_ = 0;
            if (target.m_6469_(target.m_269291_().m_269075_(player), SKILL_DAMAGE)) {
                hits++;
                playImpactSound(serverLevel, target);
                spawnMurasamaBurst(serverLevel, target);
            }
        }

        spawnSlashParticles(serverLevel, player);

        if (hits > 0) stack.m_41622_(hits, player, p -> p.m_21190_(player.m_7655_()));
    }

    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // The sweep runs only on a ServerLevel for a ServerPlayer. Any other swing goes straight
        // to super.
        if (entity.m_9236_() instanceof ServerLevel serverLevel && entity instanceof ServerPlayer player) {
            playSlashSound(player);
            spawnSwingParticles(serverLevel, player);

            List<LivingEntity> nearby = serverLevel.m_45971_(
                    LivingEntity.class,
                    TargetingConditions.f_26872_.m_26888_(e -> !(e instanceof Animal) && !(e instanceof AmbientCreature)),
                    player,
                    player.m_20191_().m_82377_(SWING_RADIUS, 0.0, SWING_RADIUS)
            );

            // Damage is 5 times the m_36403_ value. A value of 0.5 gives 2.5 per target. Unlike
            // the skill slashes, the swing costs no durability.
            float scale = player.m_36403_(1.0F);
            for (LivingEntity living : nearby) {
                living.f_19802_ = 0;
                if (living.m_6469_(living.m_269291_().m_269075_(player), SWING_DAMAGE * scale)) {
                    playImpactSound(serverLevel, living);
                    spawnMurasamaBurst(serverLevel, living);
                }
            }
        }
        return super.onEntitySwing(stack, entity);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return super.m_7579_(stack, target, attacker);
    }

    private void spawnMurasamaBurst(ServerLevel serverLevel, LivingEntity target) {
        // Three random Murasama particles at the target's m_20227_(0.5) height, spread 0.4 on each
        // axis.
        double x = target.m_20185_(), y = target.m_20227_(0.5), z = target.m_20189_();
        serverLevel.m_8767_(randomParticle(), x, y, z, 3, 0.4, 0.4, 0.4, 0.05);
    }

    private void spawnSlashParticles(ServerLevel serverLevel, Player player) {
        double x = player.m_20185_(), y = player.m_20186_() + 1.0, z = player.m_20189_();
        // Eight flat slash particles, each sized 3 to 12 with three rotations in -90 to 90, spread
        // up to ±1.75 on each axis around a point 1 block above the player. Three sweep particles
        // follow.
        for (int i = 0; i < 8; i++) {
            FlatParticleData<?> data = new FlatParticleData<>(
                    ModParticles.MURASAMA_SLASH.get(),
                    Mth.m_216267_(random, 3.0F, 12.0F),
                    random.m_216332_(-90, 90), random.m_216332_(-90, 90), random.m_216332_(-90, 90)
            );
            serverLevel.m_8767_(data, x, y, z, 1, random.m_188500_() * 3.5 - 1.75, random.m_188500_() * 3.5 - 1.75, random.m_188500_() * 3.5 - 1.75, 0.0);
        }
        serverLevel.m_8767_(ModParticles.MURASAMA_SWEEP.get(), x, y, z, 3, 0.3, 0.3, 0.3, 0.0);
    }

    private void spawnSwingParticles(ServerLevel serverLevel, Player player) {
        Vec3 look = player.m_20154_();
        double lx = look.m_7096_(), lz = look.m_7094_();
        double len = Math.sqrt(lx * lx + lz * lz);
        // When the look vector has no horizontal part, for example looking straight down at (0,
        // -1, 0), len is 0. The direction then falls back to +Z instead of dividing by zero.
        if (len < 0.0001) { lx = 0.0; lz = 1.0; } else { lx /= len; lz /= len; }
        double x = player.m_20185_() + lx * 1.6;
        double y = player.m_20186_() + 1.0;
        double z = player.m_20189_() + lz * 1.6;
        // Yaw comes from the player's m_146908_ plus up to ±35. Note that FlatParticleData below
        // takes pitch before yaw.
        float yaw = -player.m_146908_() - 90f + random.m_216332_(-35, 35);
        float pitch = random.m_216332_(-12, 12);
        float roll = random.m_216332_(-25, 25);
        FlatParticleData<?> data = new FlatParticleData<>(
                ModParticles.HF_MEOWRASAMA_SLASH.get(),
                Mth.m_216267_(random, 3.5F, 5.0F),
                pitch, yaw, roll
        );
        serverLevel.m_8767_(data, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
    }

    /**
     * Static, so hit counts are shared across every HfMurasamaItem object and kept per player
     * UUID.
     */
    private static final Map<UUID, Integer> OVERCLOCK_HIT_COUNTS = new ConcurrentHashMap<>();

    /**
     * Returns at once on a null player or when the level's f_46443_ flag is set. Calls 1 to 9 only
     * store the count. The 10th resets it to 0 and adds a 200-tick OVERCLOCK effect: amplifier 0
     * if none is present, else one more than the current amplifier, capped at 9.
     */
    public static void addOverclockLayer(Player player) {
        if (player == null || player.m_9236_().f_46443_) return;
        UUID id = player.m_20148_();
        int count = OVERCLOCK_HIT_COUNTS.getOrDefault(id, 0) + 1;
        if (count < OVERCLOCK_HITS_PER_LAYER) {
            OVERCLOCK_HIT_COUNTS.put(id, count);
            return;
        }
        OVERCLOCK_HIT_COUNTS.put(id, 0);
        MobEffectInstance current = player.m_21124_(ModEffects.OVERCLOCK.get());
        int newAmplifier = current == null ? 0 : Math.min(current.m_19564_() + 1, 9);
        player.m_7292_(new MobEffectInstance(ModEffects.OVERCLOCK.get(), 200, newAmplifier, false, true, true));
    }

    private SimpleParticleType randomParticle() {
        // m_188503_(3) yields 0 to 2. The default branch exists because a switch expression over
        // an int must cover every value.
        return switch (random.m_188503_(3)) {
            case 0 -> ModParticles.MURASAMA_A.get();
            case 1 -> ModParticles.MURASAMA_B.get();
            case 2 -> ModParticles.MURASAMA_C.get();
            default -> ModParticles.MURASAMA_A.get();
        };
    }

    private void playSlashSound(Player player) {
        SoundEvent sound = switch (random.m_188503_(3)) {
            case 0 -> ModSounds.MURASAMA_1.get();
            case 1 -> ModSounds.MURASAMA_2.get();
            case 2 -> ModSounds.MURASAMA_3.get();
            default -> ModSounds.MURASAMA_1.get();
        };
        // Slash sounds play at the player's position with pitch 0.8 to 1.0. Impact sounds below
        // use 0.9 to 1.1 at the target.
        player.m_9236_().m_5594_(null, player.m_20183_(), sound, SoundSource.PLAYERS, 1.0F, Mth.m_216267_(random, 0.8F, 1.0F));
    }

    private void playImpactSound(ServerLevel serverLevel, LivingEntity target) {
        SoundEvent sound = switch (random.m_188503_(3)) {
            case 0 -> ModSounds.MURASAMA_1.get();
            case 1 -> ModSounds.MURASAMA_2.get();
            case 2 -> ModSounds.MURASAMA_3.get();
            default -> ModSounds.MURASAMA_1.get();
        };
        serverLevel.m_5594_(null, target.m_20183_(), sound, SoundSource.PLAYERS, 1.0F, Mth.m_216267_(random, 0.9F, 1.1F));
    }

    // CSWeapon
    @Override
    public int getSkillsAmount() { return 2; }

    @Override
    public int getPassiveAmount() { return 1; }

    /**
     * No WeaponAttackInstance is offered for any attackIndex. This item's attacks run through
     * m_7203_, m_5551_ and onEntitySwing instead.
     */
    @Override
    public ImmutableList<WeaponAttackInstance> getPossibleAttacks(Player player, ItemStack stack, int attackIndex) {
        return ImmutableList.of();
    }
}
