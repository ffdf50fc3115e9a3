/*
 * Registers the three slash entity types through one helper. The helper builds each one in the
 * MISC category from a constructor reference and two size floats. SlashProjectile hits whatever
 * overlaps its box, so these sizes set each slash's hit area: 2 by 1 for the Murasama and wind
 * slashes and 4 by 2 for Wind Roar.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.CelestisynthEnhancementMod;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.EnhancedBreezeRoarSlash;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.EnhancedBreezeSlash;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.entity.projectile.HfMurasamaSlash;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, CelestisynthEnhancementMod.MOD_ID);

    /**
     * Each constructor reference fits EntityFactory as (type, level), which every projectile's
     * public constructor takes.
     */
    public static final RegistryObject<EntityType<HfMurasamaSlash>> HF_MURASAMA_SLASH = register("hf_murasama_slash", HfMurasamaSlash::new, 2.0F, 1.0F);
    public static final RegistryObject<EntityType<EnhancedBreezeSlash>> ENHANCED_BREEZE_SLASH = register("enhanced_breeze_slash", EnhancedBreezeSlash::new, 2.0F, 1.0F);
    /** The Wind Roar judgment slash is wider and taller than the others. */
    public static final RegistryObject<EntityType<EnhancedBreezeRoarSlash>> ENHANCED_BREEZE_ROAR_SLASH = register("enhanced_breeze_roar_slash", EnhancedBreezeRoarSlash::new, 4.0F, 2.0F);

    private ModEntities() {}

    /**
     * The name is used as the registry path and also passed to the builder's final call. The
     * supplier delays building the type until the register fires.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory, float width, float height) {
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MISC).m_20699_(width, height).m_20712_(name));
    }
}
