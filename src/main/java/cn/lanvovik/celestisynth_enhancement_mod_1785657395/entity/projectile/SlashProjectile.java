package cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A slash that flies straight, one block a tick, and hits each living entity it passes, other than
 * its owner, once; it is removed after LIFE_TICKS.
 */
public abstract class SlashProjectile extends Entity {
    private static final int LIFE_TICKS = 20;

    private final Set<UUID> hit = new HashSet<>();
    private LivingEntity owner;
    private DamageSource source;
    private float damage;
    private int age;

    protected SlashProjectile(EntityType<? extends SlashProjectile> type, Level level) {
        super(type, level);
    }

    /** Spawns the slash at pos, facing and moving along the unit vector dir; nothing on a client level. */
    protected static void launch(SlashProjectile slash, LivingEntity owner, Vec3 pos, Vec3 dir, float damage, DamageSource source) {
        Level level = owner.m_9236_();
        if (level.f_46443_) return;
        slash.owner = owner;
        slash.damage = damage;
        slash.source = source;
        slash.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        slash.m_146922_((float) Math.toDegrees(Math.atan2(-dir.f_82479_, dir.f_82481_)));
        slash.m_146926_((float) Math.toDegrees(-Math.asin(dir.f_82480_)));
        slash.m_20334_(dir.f_82479_, dir.f_82480_, dir.f_82481_);
        level.m_7967_(slash);
    }

    /** At the player's eye, along their look, for damageRatio times their attack damage. */
    protected static void launchFromEye(SlashProjectile slash, Player player, float damageRatio) {
        launch(slash, player, new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_()), player.m_20154_().m_82541_(),
                (float) player.m_21133_(Attributes.f_22281_) * damageRatio, player.m_269291_().m_269075_(player));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_())) {
            if (target != owner && target.m_6084_() && hit.add(target.m_20148_())) {
                target.f_19802_ = 0;
                target.m_6469_(source, damage);
            }
        }
        Vec3 motion = m_20184_();
        m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
        if (++age >= LIFE_TICKS) m_146870_();
    }
}
