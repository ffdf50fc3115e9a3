// Stand-in for Minecraft: ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** connection */
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);

    /**
     * Takes only the level; Minecraft's ServerPlayer constructor also needs the server and a
     * GameProfile.
     */
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
