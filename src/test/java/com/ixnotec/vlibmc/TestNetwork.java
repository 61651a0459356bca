/*
 * Stands in for the real network handler in tests. Each send looks up the packet's registered
 * codec, writes the packet to a fresh buffer and reads a new copy back. It then calls the handler
 * at once with a context whose queueWork runs the task immediately. Packets bound for the server
 * carry the sender and level the test set beforehand, and their decoded copies are kept in
 * receivedByServer.
 */
package com.ixnotec.vlibmc;

import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.util.side.Side;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The mod's network handler in tests: a packet is written to bytes, read back on the other side and
 * handled there at once. On the client the sender is the client's player, as the Fabric context
 * gives it.
 */
public class TestNetwork implements INetworkHandler {

    /**
     * The encoder, decoder and handler registered for one packet class.
     */
    private record Registered<P extends VLPacket>(Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler) {
    }

    /**
     * Keyed by the exact class, so a subclass of a registered packet is not found.
     */
    private final Map<Class<?>, Registered<?>> packets = new HashMap<>();

    /** Packets as the server read them. */
    public final List<VLPacket> receivedByServer = new ArrayList<>();
    /**
     * Set by the test before sendToServer and used as the sender in the server-side context; it is
     * null until set.
     */
    public Player serverSender;
    public Level serverLevel;

    /** Makes this the handler VLibMC hands out, as VLibMod.loadModules does with the mod's. */
    public static TestNetwork install() {
        TestNetwork network = new TestNetwork();
        // Replaces the global handler, so this affects everything that later asks VLibMC for the
        // network handler.
        VLibMC.NETWORK_HANDLER = network;
        return network;
    }

    @Override
    public <P extends VLPacket> void registerPacket(Class<P> clazz, Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler) {
        // Registering the same class again replaces the earlier codec and handler.
        packets.put(clazz, new Registered<>(encoder, decoder, handler));
    }

    @Override
    public <P extends VLPacket> void sendToClient(ServerPlayer player, P packet) {
        Minecraft client = Minecraft.m_91087_();
        // The player argument is ignored: the packet always goes to the one client, with its
        // player and level in the context.
        deliver(packet, Side.SERVER, client.f_91074_, client.f_91073_);
    }

    @Override
    public <P extends VLPacket> void sendToAllClients(P packet) {
        // Passing null is allowed only because sendToClient never reads its player.
        sendToClient(null, packet);
    }

    @Override
    public <P extends VLPacket> void sendToServer(P packet) {
        // The decoded copy is recorded, not the packet that was sent, so tests see what actually
        // crossed the buffer.
        receivedByServer.add(deliver(packet, Side.CLIENT, serverSender, serverLevel));
    }

    @SuppressWarnings("unchecked")
    private <P extends VLPacket> P deliver(P packet, Side origin, Player sender, Level level) {
        // Looked up by the packet's runtime class; an unregistered class throws instead of being
        // dropped silently.
        Registered<P> registered = (Registered<P>) packets.get(packet.getClass());
        if (registered == null) {
            throw new IllegalStateException("Packet not registered: " + packet.getClass());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().execute(packet, buf);
        // The handler receives this decoded copy, so a mismatch between encoder and decoder shows
        // up in the handler's results.
        P read = registered.decoder().execute(buf);
        IContext context = new IContext() {
            // Work runs at once on the calling thread, so its effects are visible as soon as the
            // send returns.
            public void queueWork(Runnable task) { task.run(); }
            public Player getSender() { return sender; }
            public Side getOriginSide() { return origin; }
            public Level getLevel() { return level; }
        };
        registered.handler().execute(read, () -> context);
        return read;
    }
}
