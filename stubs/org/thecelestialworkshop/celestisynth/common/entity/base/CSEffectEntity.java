// Stand-in for the weapons mod: a visual effect entity, put at its owner (plus an offset); nothing draws it here.
package org.thecelestialworkshop.celestisynth.common.entity.base;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.thecelestialworkshop.celestisynth.common.entity.helper.CSVisualType;

public class CSEffectEntity extends Entity {
    private CSEffectEntity(Level level) {
        super(null, level);
    }

    public static void createInstance(Player owner, Entity target, CSVisualType visualType) {
        createInstance(owner, target, visualType, 0, 0, 0);
    }

    public static void createInstance(Player owner, Entity target, CSVisualType visualType, double xOffset, double yOffset, double zOffset) {
        CSEffectEntity effect = new CSEffectEntity(owner.m_9236_());
        effect.m_6034_(owner.m_20185_() + xOffset, owner.m_20186_() + yOffset, owner.m_20189_() + zOffset);
        owner.m_9236_().m_7967_(effect);
    }
}
