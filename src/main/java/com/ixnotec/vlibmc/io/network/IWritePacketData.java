package com.ixnotec.vlibmc.io.network;

import com.ixnotec.vlib.util.annotations.NotNull;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Anything written here must be read back by readPacketData in the same order.
 */
public interface IWritePacketData {

	/**
	 * Writes only the extra data that must be sent in the packet
	 * @param buff the buffer associated to writing the packet
	 */
	void writePacketData(@NotNull FriendlyByteBuf buff);
}
