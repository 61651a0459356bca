/*
 * Each packet class is bound to an index on one SimpleChannel when it is registered. The encoder
 * and decoder are passed to Forge as they are, while the handler is wrapped so that it receives a
 * ForgeContext built from Forge's own context. Sending then picks a target: one player, every
 * client, or the server.
 */
package com.ixnotec.vlibforge.network;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Sends every packet type over one Forge channel, each under its own message index.
 */
public class ForgeNetworkHandler implements INetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    private final SimpleChannel channel;

    /**
     * Indexes count up from 0 in registration order; both sides must register the same classes in
     * the same order.
     */
    private int total = 0;
    protected Map<Class<? extends VLPacket>, Integer> classToId = Maps.newConcurrentMap();

    public ForgeNetworkHandler(VLID channelID) {
        // The same version string is offered, and the same equality check is used for both client
        // and server, so a peer whose channel version is not "1" fails the check.
        this.channel = NetworkRegistry.newSimpleChannel(channelID, () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    }

    @Override
    public <P extends VLPacket> void registerPacket(Class<P> clazz, Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler) {
        // Registering a class again keeps its first index.
        if (!classToId.containsKey(clazz)) {
            // Post-increment: the first class registered gets 0, the next gets 1, and so on.
            int id = total++;
            classToId.put(clazz, id);
            channel.registerMessage(id, clazz, encoder::execute, decoder::execute, (packet, context) -> {
                // A new wrapper is made for each received message, and the Provider below returns
                // that same wrapper on every request.
                ForgeContext ctx = new ForgeContext(context.get());
                handler.execute(packet, () -> ctx);
            });
        }
    }

    @Override
    public <P extends VLPacket> void sendToClient(ServerPlayer player, P packet) {
        // The supplier captures this player, so only that player's connection receives the packet.
        channel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    @Override
    public <P extends VLPacket> void sendToAllClients(P packet) {
        channel.send(PacketDistributor.ALL.noArg(), packet);
    }

    @Override
    public <P extends VLPacket> void sendToServer(P packet) {
        channel.sendToServer(packet);
    }
}
