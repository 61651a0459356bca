package com.ixnotec.vlibfabric.network;

import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Context for packets a client sent to the server; the sender is that player.
 */
public class FabricServerContext implements IContext {

    private final MinecraftServer mc;
    private final class_1937 level;
    private final class_3222 player;

    public FabricServerContext(MinecraftServer server, class_1937 level, class_3222 player) {
        this.mc = server;
        // The level is captured when the packet arrives and does not follow later player moves.
        this.level = level;
        this.player = player;
    }

    @Override
    public void queueWork(Runnable runnable) {
        // Schedules the work on the server thread.
        this.mc.execute(runnable);
    }

    @Override
    public class_1657 getSender() {
        return player;
    }

    @Override
    public Side getOriginSide() {
        return Side.CLIENT;
    }

    @Override
    public class_1937 getLevel() {
        return this.level;
    }
}
