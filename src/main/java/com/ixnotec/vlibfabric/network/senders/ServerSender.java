package com.ixnotec.vlibfabric.network.senders;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class ServerSender implements ISender {

	@Override
	public void sendToClient(VLID channelID, class_3222 player, class_2540 buf) {
		ServerPlayNetworking.send(player, channelID, buf);
	}

	/**
	 * Intentionally empty: on this side there is no server to send to, so the buffer is dropped.
	 */
	@Override
	public void sendToServer(VLID channelID, class_2540 buf) {}
}
