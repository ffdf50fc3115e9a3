// Stand-in for Minecraft: Display and its ItemDisplay, with the data keys used here
// (public, as Forge's access transformer makes them).
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class Display extends Entity {
    /** interpolation start delta */
    public static final EntityDataAccessor<Integer> f_276329_ = new EntityDataAccessor<>();
    /** interpolation duration */
    public static final EntityDataAccessor<Integer> f_268449_ = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Vector3f> f_268598_ = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Vector3f> f_268489_ = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Quaternionf> f_268693_ = new EntityDataAccessor<>();
    public static final EntityDataAccessor<Quaternionf> f_268713_ = new EntityDataAccessor<>();
    /** brightness override */
    public static final EntityDataAccessor<Integer> f_268599_ = new EntityDataAccessor<>();

    protected Display(EntityType<?> type, Level level) {
        super(type, level);
    }

    public static class ItemDisplay extends Display {
        public static final EntityDataAccessor<ItemStack> f_268455_ = new EntityDataAccessor<>();
        /** item display context */
        public static final EntityDataAccessor<Byte> f_268601_ = new EntityDataAccessor<>();

        public ItemDisplay(EntityType<?> type, Level level) {
            super(type, level);
        }
    }
}
