/*
 * Sends packet buffers in both directions through Fabric networking. A server sends to one chosen
 * player, and a client sends to the server, both on the channel id given.
 */
package com.ixnotec.vlibfabric.network.senders;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class ClientSender implements ISender {

	@Override
	public void sendToClient(VLID channelID, ServerPlayer player, FriendlyByteBuf buf) {
		ServerPlayNetworking.send(player, channelID, buf);
	}

	@Override
	public void sendToServer(VLID channelID, FriendlyByteBuf buf) {
		ClientPlayNetworking.send(channelID, buf);
	}
}
