// Stand-in for Minecraft 1.12's net.minecraft.client.network.NetHandlerPlayClient (MCP names): the client's packet handler.
package net.minecraft.client.network;

import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler {
}
