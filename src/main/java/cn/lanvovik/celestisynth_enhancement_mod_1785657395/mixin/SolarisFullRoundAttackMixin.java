/*
 * Changes the Solaris full-round attack so that its spin circles a fixed point in front of where
 * the player started, and rebalances its per-tick damage. At the head of startUsing, the player's
 * starting position and a center three blocks ahead along the facing are written into the attack's
 * tag. Each tick, movePlayerInCircularMotion reads these back and moves the player one step onto a
 * circle of radius three that starts and ends at the start point. tickAttack drives the phases by
 * timer: ticks 1 to 23 are a wind-up in place, with a sound at 13 and a chant at 23. Ticks 24 to
 * 59 hit nearby entities, move the player along the circle, spawn effects and play a random dash
 * sound. The tag keys are the shared state between the injected start hook and the two overwritten
 * methods.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.mixin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.thecelestialworkshop.celestisynth.api.item.AttackHurtTypes;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.solaris.SolarisFullRoundAttack;
import org.thecelestialworkshop.celestisynth.common.entity.base.CSEffectEntity;
import org.thecelestialworkshop.celestisynth.common.entity.helper.CSVisualType;
import org.thecelestialworkshop.celestisynth.common.registry.CSSoundEvents;
import org.thecelestialworkshop.celestisynth.common.registry.CSVisualTypes;
import org.thecelestialworkshop.celestisynth.util.ParticleUtil;

import software.bernie.geckolib.core.object.Color;

@Mixin(value = SolarisFullRoundAttack.class, remap = false)
public abstract class SolarisFullRoundAttackMixin extends WeaponAttackInstance {

    private static final String CS_FULL_ROUND_START_X_KEY = "cs.fullRoundStartX";
    private static final String CS_FULL_ROUND_START_Y_KEY = "cs.fullRoundStartY";
    private static final String CS_FULL_ROUND_START_Z_KEY = "cs.fullRoundStartZ";
    private static final String CS_FULL_ROUND_CENTER_X_KEY = "cs.fullRoundCenterX";
    private static final String CS_FULL_ROUND_CENTER_Y_KEY = "cs.fullRoundCenterY";
    private static final String CS_FULL_ROUND_CENTER_Z_KEY = "cs.fullRoundCenterZ";
    private static final double CS_FULL_ROUND_RADIUS = 3.0D;
    /**
     * Distance ahead of the player to the circle center; because it equals CS_FULL_ROUND_RADIUS,
     * the circle passes through the start point, so the spin begins and ends where the player
     * stood.
     */
    private static final double CS_FULL_ROUND_FRONT_OFFSET = 3.0D;
    /**
     * Fractions of the attack attribute dealt per spin tick to each target: with attack 10, one
     * hit of 4 and one of 2.
     */
    private static final double CS_FULL_ROUND_NORMAL_DAMAGE_RATIO = 0.4D;
    private static final double CS_FULL_ROUND_FIRE_DAMAGE_RATIO = 0.2D;

    protected SolarisFullRoundAttackMixin(Player player, ItemStack stack) {
        super(player, stack);
    }

    /**
     * Runs before the original startUsing, so the center is fixed by the facing at the moment the
     * attack begins, and turning later does not move it.
     */
    @Inject(method = "startUsing", at = @At("HEAD"))
    private void celestisynthEnhancementRecordFullRoundCenter(CallbackInfo ci) {
        CompoundTag tag = this.getTagController();
        tag.m_128347_(CS_FULL_ROUND_START_X_KEY, player.m_20185_());
        tag.m_128347_(CS_FULL_ROUND_START_Y_KEY, player.m_20186_());
        tag.m_128347_(CS_FULL_ROUND_START_Z_KEY, player.m_20189_());

        // Forward vector from the yaw: yaw 0 gives (0, 1) and yaw 90 gives (-1, 0), then it is
        // scaled by the front offset to place the center.
        double yRot = Math.toRadians(player.m_146908_());
        double forwardX = -Math.sin(yRot);
        double forwardZ = Math.cos(yRot);
        tag.m_128347_(CS_FULL_ROUND_CENTER_X_KEY, player.m_20185_() + forwardX * CS_FULL_ROUND_FRONT_OFFSET);
        tag.m_128347_(CS_FULL_ROUND_CENTER_Y_KEY, player.m_20186_());
        tag.m_128347_(CS_FULL_ROUND_CENTER_Z_KEY, player.m_20189_() + forwardZ * CS_FULL_ROUND_FRONT_OFFSET);
    }

    // 绕起手时记录的正前方圆心做圆周运动，isRight 决定旋转方向。
    @Overwrite
    private void movePlayerInCircularMotion(Player player, int tick, boolean isRight) {
        CompoundTag tag = this.getTagController();
        double centerX = tag.m_128459_(CS_FULL_ROUND_CENTER_X_KEY);
        double centerZ = tag.m_128459_(CS_FULL_ROUND_CENTER_Z_KEY);
        double startX = tag.m_128459_(CS_FULL_ROUND_START_X_KEY);
        double startZ = tag.m_128459_(CS_FULL_ROUND_START_Z_KEY);

        // If startUsing recorded no center, the values read above are replaced: a center and start
        // are built from the current position and facing and stored, so later ticks reuse the same
        // circle.
        if (!tag.m_128441_(CS_FULL_ROUND_CENTER_X_KEY) || !tag.m_128441_(CS_FULL_ROUND_CENTER_Z_KEY)) {
            double fallbackYRot = Math.toRadians(player.m_146908_());
            double fallbackFwdX = -Math.sin(fallbackYRot);
            double fallbackFwdZ = Math.cos(fallbackYRot);
            centerX = player.m_20185_() + fallbackFwdX * CS_FULL_ROUND_FRONT_OFFSET;
            centerZ = player.m_20189_() + fallbackFwdZ * CS_FULL_ROUND_FRONT_OFFSET;
            startX = player.m_20185_();
            startZ = player.m_20189_();
            tag.m_128347_(CS_FULL_ROUND_CENTER_X_KEY, centerX);
            tag.m_128347_(CS_FULL_ROUND_CENTER_Z_KEY, centerZ);
            tag.m_128347_(CS_FULL_ROUND_START_X_KEY, startX);
            tag.m_128347_(CS_FULL_ROUND_START_Z_KEY, startZ);
        }

        double fwdX = centerX - startX;
        double fwdZ = centerZ - startZ;
        double len = Math.sqrt(fwdX * fwdX + fwdZ * fwdZ);
        // When start and center coincide, the direction cannot be normalized, so the current
        // facing is used instead of dividing by a near-zero length.
        if (len < 1.0E-4D) {
            double yRot = Math.toRadians(player.m_146908_());
            fwdX = -Math.sin(yRot);
            fwdZ = Math.cos(yRot);
        } else {
            fwdX /= len;
            fwdZ /= len;
        }

        // Sideways unit vector at right angles to forward; together with forward it forms the
        // local frame the circle is laid out in.
        double perpX = -fwdZ;
        double perpZ = fwdX;
        // Ticks 24 to 59 sweep one full turn: tick 24 gives angle 0 and offset (-3, 0), which is
        // the center minus three along forward, i.e. the start point; tick 59 gives 2π and returns
        // there.
        double angle = ((tick - 24) / 35.0D) * Math.PI * 2.0D;
        double offsetX = -CS_FULL_ROUND_RADIUS * Math.cos(angle);
        double offsetZ = -CS_FULL_ROUND_RADIUS * Math.sin(angle);

        double finalX;
        double finalZ;
        // isRight flips the sign of the sideways term, mirroring the circle so the player turns
        // the other way around the same center.
        if (isRight) {
            finalX = centerX + fwdX * offsetX - perpX * offsetZ;
            finalZ = centerZ + fwdZ * offsetX - perpZ * offsetZ;
        } else {
            finalX = centerX + fwdX * offsetX + perpX * offsetZ;
            finalZ = centerZ + fwdZ * offsetX + perpZ * offsetZ;
        }

        // The delta is the gap from the current position to the target point, so each tick lands
        // on the circle instead of accumulating error; the middle component is passed through from
        // m_20184_.
        this.setDeltaPlayer(player, finalX - player.m_20185_(), player.m_20184_().f_82480_,
                finalZ - player.m_20189_());
    }

    // 粒子统一通过 ParticleUtil.sendParticles 从服务端发送。
    @Overwrite
    public void tickAttack() {

        // Timer 1 to 23 is the wind-up and 24 to 59 is the spin, matching the angle formula in
        // movePlayerInCircularMotion.
        if (this.getTimerProgress() == 13) {
            player.m_216990_(CSSoundEvents.STEP.get());

            for (int i = 0; i < 15; i++) {
                RandomSource rand = level.f_46441_;
                // Each random draw r becomes (2r - 1) * 0.5 for the spread, e.g. r = 0.75 gives
                // 0.25.
                ParticleUtil.sendParticles(level, ParticleTypes.f_123755_, player.m_20185_(), player.m_20186_(),
                        player.m_20189_(), 0, (-1 + rand.m_188501_() * 2) * 0.5, 0.1,
                        (-1 + rand.m_188501_() * 2) * 0.5);
            }
        }

        if (this.getTimerProgress() == 23) {
            chantMessage(player, "solaris1", 20, Color.ORANGE.argbInt());
        }

        if ((this.getTimerProgress() > 0) && (this.getTimerProgress() < 24)) {
            ParticleUtil.sendParticles(level, ParticleTypes.f_123744_, player.m_20185_(), player.m_20186_(),
                    player.m_20189_(), 0, 0.0, 0.1, 0.0);
            player.m_20334_(0.0, 0.0, 0.0);
            player.f_19864_ = true;
        } else if ((this.getTimerProgress() > 23) && (this.getTimerProgress() < 60)) {
            BlockPos blockPosForAttack = player.m_20183_();
            // Targets come from a box reaching 6 blocks each way from the player's block position;
            // each one passing the checks below is hit on every spin tick, not once per attack.
            int range = 6;
            for (LivingEntity target : level.m_45976_(LivingEntity.class,
                    new AABB(blockPosForAttack.m_7918_(-range, -range, -range),
                            blockPosForAttack.m_7918_(range, range, range)))) {

                if (target != player && !player.m_7307_(target) && target.m_6084_()) {

                    float attack = (float) player.m_21133_(Attributes.f_22281_);
                    initiateAbilityAttack(player, target, (float) (attack * CS_FULL_ROUND_NORMAL_DAMAGE_RATIO), null,
                            AttackHurtTypes.RAPID_NO_KB);
                    // The second, smaller hit passes the source from the target's
                    // m_269291_().m_269549_() instead of null.
                    initiateAbilityAttack(player, target, (float) (attack * CS_FULL_ROUND_FIRE_DAMAGE_RATIO),
                            target.m_269291_().m_269549_(), AttackHurtTypes.RAPID_NO_KB);
                    target.m_20254_(5);

                }
            }

            // directionIndex 0 circles with isRight false and 1 with isRight true; any other value
            // leaves the player unmoved this tick.
            if (this.getTagController().m_128451_("cs.directionIndex") == 0) {
                this.movePlayerInCircularMotion(player, this.getTimerProgress(), false);
            } else if (this.getTagController().m_128451_("cs.directionIndex") == 1) {
                this.movePlayerInCircularMotion(player, this.getTimerProgress(), true);
            }
            CSEffectEntity.createInstance(player, null, CSVisualTypes.SOLARIS_BLITZ.get(), 0.0, 2.5, 0.0);
            CSEffectEntity.createInstance(player, null, CSVisualTypes.SOLARIS_AIR.get());

            // Pitch is 1 plus half of a random m_188583_ draw, so it varies from tick to tick.
            this.celestisynthEnhancementDashSound(1 + player.m_217043_().m_188583_() / 2);

            double radius = 3;
            double particleCount = 30;
            // 30 particles spaced 2π/30, i.e. 12 degrees, apart on a ring of radius 3 around the
            // player's block.
            double angleIncrement = 2 * Math.PI / particleCount;

            BlockPos playerPos = player.m_20183_();

            for (int i = 0; i < particleCount; i++) {
                double angle = i * angleIncrement;
                double rotationX = level.f_46441_.m_188500_() * 360;
                double rotationZ = level.f_46441_.m_188500_() * 360;

                double x = playerPos.m_123341_() + radius * Math.cos(angle);
                double y = playerPos.m_123342_() + 1.5;
                double z = playerPos.m_123343_() + radius * Math.sin(angle);

                // The two random angles give a motion vector of length 1, since sin²(x)cos²(z) +
                // sin²(z) + cos²(x)cos²(z) = 1.
                double motionX = Math.sin(Math.toRadians(rotationX)) * Math.cos(Math.toRadians(rotationZ));
                double motionY = Math.sin(Math.toRadians(rotationZ));
                double motionZ = Math.cos(Math.toRadians(rotationX)) * Math.cos(Math.toRadians(rotationZ));

                if (!level.m_5776_()) {
                    // The 0.5 offsets center the ring on the middle of the block rather than its
                    // corner.
                    ParticleUtil.sendParticles(level, ParticleTypes.f_123744_, x + 0.5, y, z + 0.5, 0, motionX,
                            motionY, motionZ);
                }
            }

        }
    }

    /**
     * Two nested random booleans choose one of four swing or impact sounds, all played at volume
     * 0.2 and the given pitch.
     */
    private void celestisynthEnhancementDashSound(double pitch) {
        RandomSource rand = player.m_217043_();
        if (rand.m_188499_()) {
            if (rand.m_188499_()) {
                player.m_5496_(CSSoundEvents.SWORD_SWING.get(), 0.2F, (float) pitch);
            } else {
                player.m_5496_(CSSoundEvents.AIR_SWING.get(), 0.2F, (float) pitch);
            }
        } else if (rand.m_188499_()) {
            player.m_5496_(CSSoundEvents.SWORD_SWING_FIRE.get(), 0.2F, (float) pitch);
        } else {
            player.m_5496_(CSSoundEvents.IMPACT_HIT.get(), 0.2F, (float) pitch);
        }
    }
}
