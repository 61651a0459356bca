/*
 * Registers a server-side global receiver for the channel as soon as it is constructed. For each
 * incoming payload it builds a FabricServerContext from the server, the sending player and a level
 * taken from that player. It then passes the buffer and a provider of that context to the
 * callback.
 */
package com.ixnotec.vlibfabric.network.receivers;

import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibfabric.network.FabricServerContext;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;

public class ServerReceiver extends AbstractReceiver {

    public ServerReceiver(VLID channelID, Action2a<FriendlyByteBuf, Provider<IContext>> receiver) {
        super(channelID, receiver);

        ServerPlayNetworking.registerGlobalReceiver(this.channelID, (server, player, handler, buf, responceSender) -> {
            // The context is built once per packet, so the handler sees the player's level as it
            // was on arrival.
            FabricServerContext context = new FabricServerContext(server, player.field_6002, player);
            this.receiver.execute(buf, () -> context);
        });
    }



}
