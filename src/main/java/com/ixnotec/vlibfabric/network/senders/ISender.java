package com.ixnotec.vlibfabric.network.senders;

import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.class_2540;
import net.minecraft.class_3222;

/**
 * Sends a packet buffer on a channel, in one direction or the other.
 */
public interface ISender {

	public void sendToClient(VLID channelID, class_3222 player, class_2540 buf);

	public void sendToServer(VLID channelID, class_2540 buf);
}
