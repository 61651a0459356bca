package com.ixnotec.vlibfabric.network;

import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_310;

/**
 * Context for packets received on the client, so the origin is the server.
 */
public class FabricClientContext implements IContext {

    protected class_310 client;

    public FabricClientContext(class_310 client) {
        this.client = client;
    }

    @Override
    public void queueWork(Runnable runnable) {
        // Runs the work on the client thread instead of the receiving thread.
        client.execute(runnable);
    }

    @Override
    public class_1657 getSender() {
        return this.client.field_1724;
    }

    @Override
    public Side getOriginSide() {
        return Side.SERVER;
    }

    @Override
    public class_1937 getLevel() {
        return this.client.field_1687;
    }
}
