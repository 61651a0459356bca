// Stand-in for Forge 1.12's net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler: handles a received message.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {

	/** Handles the message; the result is the reply, or null for none. */
	REPLY onMessage(REQ message, MessageContext ctx);
}
