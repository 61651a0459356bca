// Stand-in for Minecraft's MinecraftServer: holds the player list and runs work on its thread (the caller's, here).
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {

    private PlayerList playerList = new PlayerList(this);

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getPlayerList, under its intermediary name */
    public PlayerList method_3760() {
        return m_6846_();
    }

    /** setPlayerList: done once while the server starts */
    public void setPlayerList(PlayerList playerList) {
        this.playerList = playerList;
    }

    /** execute: runs the work on the server thread, which is the caller's here */
    public void execute(Runnable work) {
        work.run();
    }
}
