// Stand-in for Forge 1.12's net.minecraftforge.fml.common.network.simpleimpl.MessageContext: where a message arrived.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {

	public final INetHandler netHandler;
	public final Side side;

	public MessageContext(INetHandler netHandler, Side side) {
		this.netHandler = netHandler;
		this.side = side;
	}

	/** The client's handler of a message that arrived on the client. */
	public NetHandlerPlayClient getClientHandler() {
		return (NetHandlerPlayClient) netHandler;
	}
}
