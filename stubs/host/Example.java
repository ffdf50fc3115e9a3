// The host's part of a run, standing in for the game: loads the mods through their @Mod classes, makes a
// server level with a player and mobs, uses this mod's items and one mixed-in attack, and prints what happened.
package host;

import java.util.List;

import cn.lanvovik.celestisynth_enhancement_mod_1785657395.CelestisynthEnhancementMod;
import cn.lanvovik.celestisynth_enhancement_mod_1785657395.registry.ModItems;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.phys.AABB;

import org.thecelestialworkshop.celestisynth.Celestisynth;
import org.thecelestialworkshop.celestisynth.common.attack.base.WeaponAttackInstance;
import org.thecelestialworkshop.celestisynth.common.attack.breezebreaker.BreezebreakerWindRoarAttack;
import org.thecelestialworkshop.celestisynth.common.item.weapons.BreezebreakerItem;

public class Example {
    /**
     * Minecraft's MinecraftServer is abstract and needs a full game setup, while this host builds
     * the stub's one-level server with no arguments.
     */
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final ServerLevel LEVEL = SERVER.m_129783_();
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL);
    private static final List<Zombie> MOBS = List.of(new Zombie(LEVEL), new Zombie(LEVEL), new Zombie(LEVEL));

    public static void main(String[] args) {
        // Here the mods are loaded by constructing their main classes directly; in Forge the mod
        // loader constructs each @Mod class.
        new Celestisynth();
        new CelestisynthEnhancementMod();
        LEVEL.m_7967_(PLAYER);
        for (int i = 0; i < MOBS.size(); i++) {
            MOBS.get(i).m_6034_(2 * i - 2, 0, 3 - i);
            MOBS.get(i).m_21051_(Attributes.f_22276_).m_22100_(500);
            MOBS.get(i).m_21153_(500);
            LEVEL.m_7967_(MOBS.get(i));
        }
        Item murasama = ModItems.HF_MURASAMA.get();
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(murasama));
        tick(20);
        PLAYER.m_6674_(InteractionHand.MAIN_HAND);
        report("HF Murasama swing", murasama);
        report("HF Murasama charge and release", use(murasama, 10, 60));
        PLAYER.m_20260_(true);
        report("HF Murasama sneak-use (flurry)", use(murasama, 0, 35));
        PLAYER.m_20260_(false);
        report("Keres Enhanced, full charge", use(ModItems.KERES_ENHANCED.get(), 30, 25));
        PLAYER.m_20260_(true);
        report("Poltergeist Enhanced, sneaking", use(ModItems.POLTERGEIST_ENHANCED.get(), 5, 12));
        Item breezebreaker = new BreezebreakerItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties());
        WeaponAttackInstance.start(new BreezebreakerWindRoarAttack(PLAYER, new ItemStack(breezebreaker)));
        tick(16);
        report("Breezebreaker Wind Roar", breezebreaker);
    }

    /** Right-click, charge, release, then run the server on. */
    private static Item use(Item item, int chargeTicks, int afterTicks) {
        PLAYER.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        item.m_7203_(LEVEL, PLAYER, InteractionHand.MAIN_HAND);
        tick(chargeTicks);
        PLAYER.m_21253_();
        tick(afterTicks);
        return item;
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) SERVER.tick();
    }

    private static void report(String step, Item item) {
        System.out.printf("%s%n  mob health %s; player z %.1f, resistance %s, on cooldown %s%n  entities %s%n",
                step, MOBS.stream().map(Zombie::m_21223_).toList(), PLAYER.m_20189_(), PLAYER.m_21124_(MobEffects.f_19606_), PLAYER.m_36335_().m_41519_(item),
                LEVEL.m_45976_(Entity.class, new AABB(-9, -9, -9, 9, 9, 9)).stream().map(e -> e.getClass().getSimpleName()).toList());
    }
}
