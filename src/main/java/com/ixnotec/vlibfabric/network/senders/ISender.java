/*
 * Declares the two ways to send a packet buffer on a channel: from the server to one player, or
 * from the client to the server.
 */
package com.ixnotec.vlibfabric.network.senders;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public interface ISender {

	public void sendToClient(VLID channelID, ServerPlayer player, FriendlyByteBuf buf);

	public void sendToServer(VLID channelID, FriendlyByteBuf buf);
}
