package com.ixnotec.vlibmc.io.network;

import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/**
 * Sends and receives VLPacket types. Each type is registered once with its encoder, decoder and
 * handler.
 */
public interface INetworkHandler {

    /**
     * Shortcut for packets that encode and handle themselves. toBytes becomes the encoder and
     * handle becomes the handler, so only the decoding function is supplied.
     */
    default <P extends VLPacket> void registerPacket(Class<P> clazz, Function1a<FriendlyByteBuf, P> creator) {
        registerPacket(clazz, (packet, buff) -> {
        	packet.toBytes(buff);
		}, creator, (packet, contextProvider) -> {
        	packet.handle(contextProvider);
		});
    }

    /**
     * Registers a packet type so it can be sent and received
     * 
     * @param clazz The class of the packet
     * @param encoder How the packet writes itself to the buff
     * @param decoder The function used to construct a packet from the byte buffer
     * @param handler What to do when a packet is handled and received
     */
    <P extends VLPacket> void registerPacket(Class<P> clazz, Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler);

    /**
     * Send a packet to the player, from the server.
     */
    <P extends VLPacket> void sendToClient(ServerPlayer player, P packet);

    /**
     * Sends to all the currently connected clients.
     */
    <P extends VLPacket> void sendToAllClients(P packet);

    /**
     * Sends from the client to the server
     */
    <P extends VLPacket> void sendToServer(P packet);

}
