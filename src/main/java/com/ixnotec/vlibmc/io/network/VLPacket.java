/*
 * Base for packets registered with INetworkHandler, whose default registration uses toBytes as
 * encoder and handle as handler.
 */
package com.ixnotec.vlibmc.io.network;

import com.ixnotec.vlib.util.logic.lambda.Provider;

import net.minecraft.network.FriendlyByteBuf;

public abstract class VLPacket {

	public VLPacket(FriendlyByteBuf buf) {}

	public VLPacket() {}

	public abstract void toBytes(FriendlyByteBuf buf);
    public abstract void handle(Provider<IContext> contextProvider);
    
}
