/*
 * Holds the channel id and the callback shared by the client and server receivers. Each subclass
 * registers a global Fabric receiver in its constructor and forwards each incoming buffer to the
 * callback, together with a provider of a side-specific context. FabricNetworkHandler passes its
 * receivePacket method as that callback.
 */
package com.ixnotec.vlibfabric.network.receivers;

import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;

public class AbstractReceiver {

    protected final VLID channelID;
    protected final Action2a<FriendlyByteBuf, Provider<IContext>> receiver;

    public AbstractReceiver(VLID channelID, Action2a<FriendlyByteBuf, Provider<IContext>> receiver) {
        this.channelID = channelID;
        this.receiver = receiver;
    }

}
