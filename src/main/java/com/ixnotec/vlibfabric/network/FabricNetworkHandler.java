/*
 * Carries packets of registered classes over one channel. Each class gets a sequential int id.
 * Sending writes that id and then the encoder's bytes into a new buffer and passes it to the
 * side's sender. Receivers call receivePacket, which reads the id back, decodes the packet and
 * runs its handler. Both ends must register the same classes in the same order for the ids to
 * match.
 */
package com.ixnotec.vlibfabric.network;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibfabric.network.receivers.AbstractReceiver;
import com.ixnotec.vlibfabric.network.receivers.ClientReceiver;
import com.ixnotec.vlibfabric.network.receivers.ServerReceiver;
import com.ixnotec.vlibfabric.network.senders.ClientSender;
import com.ixnotec.vlibfabric.network.senders.ISender;
import com.ixnotec.vlibfabric.network.senders.ServerSender;
import com.ixnotec.vlibfabric.util.FabricServerUtil;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class FabricNetworkHandler implements INetworkHandler {

    /**
     * The next id to hand out, starting at 0: the first registered class gets 0, the second 1, and
     * so on.
     */
    private int total = 0;
    private final VLID channelID;

    private final AbstractReceiver serverReceiver;
    private final AbstractReceiver clientReceiver;

    private final ISender sender;

    /**
     * The four maps are filled together in registerPacket, so a class present in classToId always
     * has an encoder, and its id always has a decoder and a handler.
     */
    protected Map<Class<? extends VLPacket>, Integer> classToId = Maps.newConcurrentMap(); // Write Buffer
    protected Map<Integer, Function1a<FriendlyByteBuf, ? extends VLPacket>> idToCreator = Maps.newConcurrentMap(); // Read Buffer
    protected Map<Class<? extends VLPacket>, Action2a<VLPacket, FriendlyByteBuf>> classToEncoder = Maps.newConcurrentMap();
    protected Map<Integer, Action2a<VLPacket, Provider<IContext>>> idToHandler = Maps.newConcurrentMap();

    public FabricNetworkHandler(VLID channelID) {
        this.channelID = channelID;
        // A server receiver is created in every environment; the client receiver and the client
        // sender exist only when the loader reports a client environment.
        this.serverReceiver = new ServerReceiver(this.channelID, this::receivePacket);

        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            this.clientReceiver = new ClientReceiver(this.channelID, this::receivePacket);
            this.sender = new ClientSender();
        } else {
            this.clientReceiver = null;
            this.sender = new ServerSender();
        }
    }

    protected VLID getID() {
        return this.channelID;
    }

    @Override
    public <P extends VLPacket> void registerPacket(Class<P> clazz, Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler) {
        // Registering a class a second time changes nothing and consumes no id, so the first
        // encoder, decoder and handler are kept.
        if (!classToId.containsKey(clazz)) {
            int id = total++;
            classToId.put(clazz, id);
            idToCreator.put(id, decoder);
            // clazz.cast lets the typed encoder and handler be stored under VLPacket; a packet of
            // a different class would throw ClassCastException.
            classToEncoder.put(clazz, (packet, buf) -> encoder.execute(clazz.cast(packet), buf));
            idToHandler.put(id, (packet, context) -> handler.execute(clazz.cast(packet), context));
        }
    }

    @Override
    public <P extends VLPacket> void sendToClient(ServerPlayer player, P packet) {
        // The lookup uses the exact runtime class, so a packet whose class was not itself
        // registered, such as an unregistered subclass, is dropped without being sent.
        if (this.classToId.containsKey(packet.getClass())) {
            int id = classToId.get(packet.getClass());
            FriendlyByteBuf buf = PacketByteBufs.create();
            buf.writeInt(id);
            classToEncoder.get(packet.getClass()).execute(packet, buf);
            this.sender.sendToClient(this.channelID, player, buf);
        }
    }

    @Override
    public <P extends VLPacket> void sendToAllClients(P packet) {
        PlayerList playerList = FabricServerUtil.getPlayerList();
        // Each player gets its own buffer, because sendToClient encodes the packet again on every
        // call.
        for (ServerPlayer p : playerList.method_14571()) {
            this.sendToClient(p, packet);
        }
    }

    @Override
    public <P extends VLPacket> void sendToServer(P packet) {
        if (this.classToId.containsKey(packet.getClass())) {
            int id = classToId.get(packet.getClass());
            FriendlyByteBuf buf = PacketByteBufs.create();
            buf.writeInt(id);
            classToEncoder.get(packet.getClass()).execute(packet, buf);
            sender.sendToServer(this.channelID, buf);
        }
    }

    protected void receivePacket(FriendlyByteBuf buf, Provider<IContext> contextProvider) {
        // The id must be read first, matching the write order in the send methods. An unknown id
        // drops the packet and leaves the rest of the buffer unread.
        int packetIndex = buf.readInt();
        if (idToCreator.containsKey(packetIndex)) {
            Function1a<FriendlyByteBuf, ? extends VLPacket> packetCreator = idToCreator.get(packetIndex);
            VLPacket packet = packetCreator.execute(buf);
            // The handler runs on the thread that delivered the packet; game-state work should go
            // through queueWork.
            idToHandler.get(packetIndex).execute(packet, contextProvider);
        }
    }
}
