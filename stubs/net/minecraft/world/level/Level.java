// Stand-in for Minecraft: Level. It holds and ticks its entities and keeps the
// sounds played in it, so a run can show them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(type::cast).toList();
    }

    /** getNearbyEntities */
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        return m_45976_(type, box).stream().filter(e -> conditions.m_26885_(source, e)).toList();
    }

    /**
     * Only records the sound and volume; nothing is played, and position, source, pitch and the
     * excluded player are dropped.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, volume));
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        entities.removeIf(Entity::m_213877_);
    }

    public record PlayedSound(SoundEvent sound, float volume) {}
}
