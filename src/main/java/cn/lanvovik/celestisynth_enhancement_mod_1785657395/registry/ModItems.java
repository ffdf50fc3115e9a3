/*
 * Deferred register for four items: HF Murasama, Keres Enhanced and Poltergeist Enhanced, each on
 * the netherite tier with an integer and a float, plus a plain Item that carries the shard-slash
 * models. Suppliers run when the register fires, so get() works only after that.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.CelestisynthEnhancementMod;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.item.HfMurasamaItem;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.item.KeresEnhancedItem;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.item.PoltergeistEnhancedItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;

import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, CelestisynthEnhancementMod.MOD_ID);

    public static final RegistryObject<HfMurasamaItem> HF_MURASAMA = ITEMS.register("hf_murasama",
            () -> new HfMurasamaItem(Tiers.NETHERITE, 6, -2.4F, new Item.Properties()));
    /**
     * The test checks that holding Keres or Poltergeist gives attack damage and speed equal to the
     * ModConfig values, for example 14 and 1.0 for Keres by default.
     */
    public static final RegistryObject<KeresEnhancedItem> KERES_ENHANCED = ITEMS.register("keres_enhanced",
            () -> new KeresEnhancedItem(Tiers.NETHERITE, 9, -3.0F, new Item.Properties()));
    public static final RegistryObject<PoltergeistEnhancedItem> POLTERGEIST_ENHANCED = ITEMS.register("poltergeist_enhanced",
            () -> new PoltergeistEnhancedItem(Tiers.NETHERITE, 13, -3.2F, new Item.Properties()));
    /** Carries the shard-slash models, picked by CustomModelData; never held. */
    public static final RegistryObject<Item> SHARD_FX = ITEMS.register("shard_fx", () -> new Item(new Item.Properties()));

    private ModItems() {}
}
