// Stand-in for Minecraft's PlayerList: the players logged in to a server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** placeNewPlayer: the player joins over the connection and enters its level */
    public void placeNewPlayer(Connection connection, ServerPlayer player) {
        player.connection = connection;
        players.add(player);
        player.f_19853_.m_7967_(player);
    }

    /** getPlayers: the live list; a login adds to it */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** getPlayers, under its intermediary name */
    public List<ServerPlayer> method_14571() {
        return m_11314_();
    }

    /** getPlayer: null when no player with that id is logged in */
    public ServerPlayer m_11259_(UUID id) {
        return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }
}
