// Stand-in for Minecraft: AttributeModifier (addition only, the one used here).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double amount;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.amount = amount;
    }

    public double m_22218_() { return amount; }

    public enum Operation {
        ADDITION
    }
}
