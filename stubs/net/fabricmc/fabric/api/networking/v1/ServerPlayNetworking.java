// Stands in for Fabric API's ServerPlayNetworking: the server's receivers of mod channels, and sending on them to a player.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {

    private static final Map<ResourceLocation, PlayChannelHandler> RECEIVERS = new ConcurrentHashMap<>();

    /** False, and nothing changes, when the channel already has a receiver. */
    public static boolean registerGlobalReceiver(ResourceLocation channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** Sends a copy of the buffer's readable bytes to the player's client. */
    public static void send(ServerPlayer player, ResourceLocation channel, FriendlyByteBuf buf) {
        player.connection.send(new Connection.CustomPayload(channel, new FriendlyByteBuf(buf.copy())));
    }

    /** Hands a packet the player's client sent to the channel's receiver; one without a receiver is dropped. */
    public static void receive(MinecraftServer server, ServerPlayer player, ResourceLocation channel, FriendlyByteBuf buf) {
        PlayChannelHandler handler = RECEIVERS.get(channel);
        if (handler != null) {
            handler.receive(server, player, null, buf, null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        /** The packet listener and the response sender are not stood in for: they are null here. */
        void receive(MinecraftServer server, ServerPlayer player, Object handler, FriendlyByteBuf buf, Object responseSender);
    }

}
