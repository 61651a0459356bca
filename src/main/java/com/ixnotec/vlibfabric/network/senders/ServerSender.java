/*
 * Server-side sender that sends packets to one player through Fabric's server networking.
 */
package com.ixnotec.vlibfabric.network.senders;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class ServerSender implements ISender {

	@Override
	public void sendToClient(VLID channelID, ServerPlayer player, FriendlyByteBuf buf) {
		ServerPlayNetworking.send(player, channelID, buf);
	}

	/**
	 * The body is empty, so a call here sends nothing.
	 */
	@Override
	public void sendToServer(VLID channelID, FriendlyByteBuf buf) {}
}
