// Stand-in for Minecraft: Attributes, with vanilla's defaults.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute(20.0);
    /** ATTACK_DAMAGE */
    public static final Attribute f_22281_ = new Attribute(2.0);
    /** ATTACK_SPEED */
    public static final Attribute f_22283_ = new Attribute(4.0);
    /** ARMOR */
    public static final Attribute f_22284_ = new Attribute(0.0);
}
