package com.ixnotec.vlibfabric.network.senders;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

/**
 * Sender for the client side: sendToServer uses the client networking API, while sendToClient
 * still goes through ServerPlayNetworking.
 */
public class ClientSender implements ISender {

	@Override
	public void sendToClient(VLID channelID, class_3222 player, class_2540 buf) {
		ServerPlayNetworking.send(player, channelID, buf);
	}

	@Override
	public void sendToServer(VLID channelID, class_2540 buf) {
		ClientPlayNetworking.send(channelID, buf);
	}
}
