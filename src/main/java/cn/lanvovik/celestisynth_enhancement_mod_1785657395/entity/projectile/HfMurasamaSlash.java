/*
 * HF Murasama's thrown slash: spawnSlash builds one of the registered type and launches it from
 * the player's eye for damageRatio times attack damage. Flight and hits come from SlashProjectile.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The slash HF Murasama throws during its flurry.
 */
public class HfMurasamaSlash extends SlashProjectile {
    public HfMurasamaSlash(EntityType<? extends HfMurasamaSlash> type, Level level) {
        super(type, level);
    }

    public static void spawnSlash(Player player, float damageRatio) {
        // Nothing is spawned on a client level, because launch returns before adding the entity.
        launchFromEye(ModEntities.HF_MURASAMA_SLASH.get().m_20615_(player.m_9236_()), player, damageRatio);
    }
}
