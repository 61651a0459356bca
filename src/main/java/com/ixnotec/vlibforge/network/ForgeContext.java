package com.ixnotec.vlibforge.network;

import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.client.ClientUtil;
import com.ixnotec.vlibmc.util.side.Side;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * The context of a packet received on either side: on the server the sender is the player who sent
 * it, on the client it is the client's own player.
 */
public class ForgeContext implements IContext {

    private final NetworkEvent.Context context;

    public ForgeContext(NetworkEvent.Context context) {
        this.context = context;
    }

    private boolean onServer() {
        return context.getDirection() == NetworkDirection.PLAY_TO_SERVER;
    }

    @Override
    public void queueWork(Runnable task) {
        // Runs the work on the receiving side's main thread.
        context.enqueueWork(task);
    }

    @Override
    public Player getSender() {
        return onServer() ? context.getSender() : ClientUtil.getPlayer();
    }

    @Override
    public Side getOriginSide() {
        return onServer() ? Side.CLIENT : Side.SERVER;
    }

    @Override
    public Level getLevel() {
        return onServer() ? context.getSender().f_19853_ : ClientUtil.getLevel();
    }
}
