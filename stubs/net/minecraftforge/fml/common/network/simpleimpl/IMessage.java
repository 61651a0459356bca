// Stand-in for Forge 1.12's net.minecraftforge.fml.common.network.simpleimpl.IMessage: a message written to and read from a buffer.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {

	void fromBytes(ByteBuf buf);

	void toBytes(ByteBuf buf);
}
