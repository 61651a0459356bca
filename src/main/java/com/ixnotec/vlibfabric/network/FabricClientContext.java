/*
 * Client-side context handed to handlers of packets that arrive from the server. Work is queued on
 * the client's executor. The player and level are read from the client object on each call, not
 * captured when the packet arrives.
 */
package com.ixnotec.vlibfabric.network;

import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class FabricClientContext implements IContext {

    protected Minecraft client;

    public FabricClientContext(Minecraft client) {
        this.client = client;
    }

    @Override
    public void queueWork(Runnable runnable) {
        client.execute(runnable);
    }

    @Override
    public Player getSender() {
        return this.client.field_1724;
    }

    @Override
    public Side getOriginSide() {
        // A packet handled on the client always came from the server, so this is fixed.
        return Side.SERVER;
    }

    @Override
    public Level getLevel() {
        return this.client.field_1687;
    }
}
