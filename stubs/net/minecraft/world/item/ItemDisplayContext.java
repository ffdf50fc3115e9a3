// Stand-in for Minecraft: ItemDisplayContext, the one used here.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    HEAD((byte) 5);

    private final byte id;

    ItemDisplayContext(byte id) {
        this.id = id;
    }

    public byte m_269462_() { return id; }
}
