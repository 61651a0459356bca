// Stand-in for Minecraft's MinecraftServer: holds the player list.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {

    private final PlayerList playerList = new PlayerList(this);

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }
}
