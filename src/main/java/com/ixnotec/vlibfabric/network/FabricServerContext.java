/*
 * Server-side context handed to handlers of packets that arrive from a client. It holds the
 * server, the level and the sending player, all captured when the packet arrives. Queued work is
 * scheduled on the server's executor.
 */
package com.ixnotec.vlibfabric.network;

import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FabricServerContext implements IContext {

    private final MinecraftServer server;
    private final Level level;
    private final ServerPlayer player;

    public FabricServerContext(MinecraftServer server, Level level, ServerPlayer player) {
        this.server = server;
        this.level = level;
        this.player = player;
    }

    @Override
    public void queueWork(Runnable runnable) {
        this.server.execute(runnable);
    }

    @Override
    public Player getSender() {
        return player;
    }

    @Override
    public Side getOriginSide() {
        // A packet handled on the server always came from a client, so this is fixed.
        return Side.CLIENT;
    }

    @Override
    public Level getLevel() {
        return this.level;
    }
}
