// Stands in for Fabric API's ClientPlayNetworking: the client's receivers of mod channels, and sending on them to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public final class ClientPlayNetworking {

    private static final Map<ResourceLocation, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    /** The client's connection to its server, set by the host launcher when the client joins. */
    public static Connection connection;

    /** False, and nothing changes, when the channel already has a receiver. */
    public static boolean registerGlobalReceiver(ResourceLocation channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Sends a copy of the buffer's readable bytes to the server. */
    public static void send(ResourceLocation channel, FriendlyByteBuf buf) {
        connection.sendToServer(new Connection.CustomPayload(channel, new FriendlyByteBuf(buf.copy())));
    }

    /** Hands a packet from the server to the channel's receiver; one without a receiver is dropped. */
    public static void receive(Minecraft client, ResourceLocation channel, FriendlyByteBuf buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) {
            handler.receive(client, null, buf, null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        /** The packet listener and the response sender are not stood in for: they are null here. */
        void receive(Minecraft client, Object handler, FriendlyByteBuf buf, Object responseSender);
    }

}
