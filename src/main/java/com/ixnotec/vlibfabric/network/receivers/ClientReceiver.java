/*
 * Registers a client-side global receiver for the channel as soon as it is constructed. For each
 * incoming payload it wraps the client in a new FabricClientContext. It then passes the buffer and
 * a provider that always returns that context to the callback.
 */
package com.ixnotec.vlibfabric.network.receivers;

import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibfabric.network.FabricClientContext;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;

public class ClientReceiver extends AbstractReceiver {

    public ClientReceiver(VLID channelID, Action2a<FriendlyByteBuf, Provider<IContext>> receiver) {
        super(channelID, receiver);

        // Registration is a side effect of construction, so creating the object is enough to start
        // receiving on this channel.
        ClientPlayNetworking.registerGlobalReceiver(this.channelID, (client, handler, buf, listener) -> {
            FabricClientContext context = new FabricClientContext(client);
            this.receiver.execute(buf, () -> context);
        });
    }

}
