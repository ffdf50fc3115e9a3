// Stand-in for Minecraft: Entity. No physics: motion is set, and only moves what moves itself.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    /** invulnerableTime */
    public int f_19802_;
    /** hurtMarked */
    public boolean f_19864_;
    /** hasImpulse */
    public boolean f_19812_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final RandomSource random = RandomSource.m_216327_();
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean shiftKeyDown, removed;
    private int remainingFireTicks;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public UUID m_20148_() { return uuid; }

    public SynchedEntityData m_20088_() { return entityData; }

    public RandomSource m_217043_() { return random; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    /** getY at that fraction of the height */
    public double m_20227_(double scale) { return y + height() * scale; }

    /** getEyeY */
    public double m_20188_() { return y + height() * 0.85; }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** getLookAngle, from pitch and yaw */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    public AABB m_20191_() {
        double half = (type == null ? 0.6F : type.width) / 2;
        return new AABB(x - half, y, z - half, x + half, y + height(), z + half);
    }

    private float height() { return type == null ? 1.8F : type.height; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean m_6084_() { return !removed; }

    public boolean m_213877_() { return removed; }

    /** discard */
    public void m_146870_() { removed = true; }

    /** isAlliedTo: there are no teams here. */
    public boolean m_7307_(Entity other) { return false; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public DamageSources m_269291_() { return new DamageSources(); }

    /**
     * Unlike Minecraft, does not shorten the time by the Fire Protection on a living entity's
     * armour.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean m_6060_() { return remainingFireTicks > 0; }

    /**
     * Always uses the PLAYERS source and ignores silence, whereas Minecraft uses the entity's own
     * sound source and plays nothing for a silent entity.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_5594_(null, m_20183_(), sound, SoundSource.PLAYERS, volume, pitch);
    }

    public void m_216990_(SoundEvent sound) { m_5496_(sound, 1.0F, 1.0F); }

    /**
     * Only counts fire down; Minecraft's tick also hurts a burning entity once a second.
     */
    public void m_8119_() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
