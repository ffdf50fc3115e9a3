package cn.lanvovik.celestisynth_enhancement_mod_1785657395;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.thecelestialworkshop.celestisynth.Celestisynth;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;

/** The host's part: both mods loaded once; each test gets a new server with a player at the origin facing +Z. */
abstract class ModTestBase {
    static {
        new Celestisynth();
        new CelestisynthEnhancementMod();
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.m_129783_();
    final ServerPlayer player = add(new ServerPlayer(level), 0, 0);

    <T extends Entity> T add(T entity, double x, double z) {
        entity.m_6034_(x, 0, z);
        entity.m_9236_().m_7967_(entity);
        return entity;
    }

    Zombie mob(double x, double z, float health) {
        Zombie zombie = add(new Zombie(level), x, z);
        zombie.m_21051_(Attributes.f_22276_).m_22100_(health);
        zombie.m_21153_(health);
        return zombie;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /** Ticks until the item is off cooldown; returns how many ticks that took. */
    int cooldownLeft(Item item) {
        int ticks = 0;
        for (; player.m_36335_().m_41519_(item); ticks++) server.tick();
        return ticks;
    }

    /** Starts the attack, as a weapon's release does, and runs it to its stop time. */
    void run(WeaponAttackInstance attack) {
        WeaponAttackInstance.start(attack);
        tick(attack.getAttackStopTime());
    }

    static <T extends Entity> List<T> all(Level level, Class<T> type) {
        return level.m_45976_(type, new AABB(-64, -64, -64, 64, 64, 64));
    }
}
