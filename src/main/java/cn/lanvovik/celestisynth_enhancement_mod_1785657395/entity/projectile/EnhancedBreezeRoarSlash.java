package cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModEntities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The judgment slash of Breezebreaker's Wind Roar. Its damage is true damage: the source goes
 * through armour.
 */
public class EnhancedBreezeRoarSlash extends SlashProjectile {
    public EnhancedBreezeRoarSlash(EntityType<? extends EnhancedBreezeRoarSlash> type, Level level) {
        super(type, level);
    }

    public static void spawn(Player owner, Vec3 center, Vec3 direction, float damage) {
        launch(ModEntities.ENHANCED_BREEZE_ROAR_SLASH.get().m_20615_(owner.m_9236_()), owner, center, direction, damage,
                owner.m_269291_().m_269425_());
    }
}
