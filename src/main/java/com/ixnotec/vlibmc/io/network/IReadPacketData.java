package com.ixnotec.vlibmc.io.network;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Read the fields in the same order and with the same types that writePacketData wrote them.
 */
public interface IReadPacketData {

	/**
	 * Reads only the extra data written in {@link IWritePacketData#writePacketData(FriendlyByteBuf)}
	 * @param buff the buffer associated to reading the packet
	 */
	void readPacketData(FriendlyByteBuf buff);	
	
}
