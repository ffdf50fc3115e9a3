/*
 * Defines four range-checked common values, the panel attack damage and attack speed of Keres and
 * Poltergeist. The builder records them in order, and SPEC, built last, is what the mod registers.
 */
package cn.lanvovik.celestisynth_enhancement_mod_1785657395.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config: the main-hand panel stats of Keres Enhanced and Poltergeist Enhanced.
 */
public final class ModConfig {
    /**
     * Static fields initialise top to bottom, so every define call here must come before
     * BUILDER.build(). A value defined after that call is not part of SPEC.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Damage ranges from 1 to 1024. A loaded value outside the range is corrected back to the
     * default, 14 here.
     */
    public static final ForgeConfigSpec.DoubleValue KERES_ATTACK_DAMAGE = BUILDER.defineInRange("keresAttackDamage", 14.0, 1.0, 1024.0);
    public static final ForgeConfigSpec.DoubleValue KERES_ATTACK_SPEED = BUILDER.defineInRange("keresAttackSpeed", 1.0, 0.1, 20.0);
    public static final ForgeConfigSpec.DoubleValue POLTERGEIST_ATTACK_DAMAGE = BUILDER.defineInRange("poltergeistAttackDamage", 18.0, 1.0, 1024.0);
    public static final ForgeConfigSpec.DoubleValue POLTERGEIST_ATTACK_SPEED = BUILDER.defineInRange("poltergeistAttackSpeed", 0.8, 0.1, 20.0);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private ModConfig() {}
}
