// Stand-in for Minecraft: EntityType, a factory with the entity's size.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Holds only the factory and size; unlike Minecraft, the builder drops the MobCategory and id it
 * is given.
 */
public class EntityType<T extends Entity> {
    /** ITEM_DISPLAY */
    public static final EntityType<Display.ItemDisplay> f_268643_ =
            Builder.<Display.ItemDisplay>m_20704_(Display.ItemDisplay::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("item_display");
    final float width, height;
    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /** create */
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
