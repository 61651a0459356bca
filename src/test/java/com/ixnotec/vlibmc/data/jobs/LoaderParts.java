/*
 * Stands in for the parts a mod loader gives the library: a "fabric" loader id, a side that tests
 * can switch, two loaded mods, one network handler and the server events. Packets sent to clients
 * are encoded at once and kept in sentToClients; deliver later decodes one, releases its buffer,
 * runs its handler and runs the queued work on the client side. The test mixins return INSTANCE
 * and SERVER_EVENTS from the library's getters.
 */
package com.ixnotec.vlibmc.data.jobs;

import com.ixnotec.vlib.util.local.ILocalizer;
import com.ixnotec.vlib.util.logic.lambda.Action2a;
import com.ixnotec.vlib.util.logic.lambda.Function1a;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.base.ICreativeTab;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;
import com.ixnotec.vlibmc.util.side.Side;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * What a mod loader hands the library, for the tests: its side and loader id and the loaded mods,
 * a network that keeps what is sent to clients and delivers it to a client, and the server events. The test mixins hand these to VLibMC's and VLibMCServer's getters.
 */
public class LoaderParts implements IModUtil, INetworkHandler {

    /**
     * One shared instance, returned by the mixins for both the mod util and the network handler.
     */
    public static final LoaderParts INSTANCE = new LoaderParts();
    public static final ServerEvents SERVER_EVENTS = new ServerEvents();

    /**
     * Mutable: onClient and deliver switch it to CLIENT for a while.
     */
    public Side side = Side.SERVER;
    /**
     * Grows with every send and is never emptied here; tests clear it themselves.
     */
    public final List<Sent> sentToClients = new ArrayList<>();
    private final Map<Class<?>, Function1a<FriendlyByteBuf, ? extends VLPacket>> decoders = new HashMap<>();
    private final Map<Class<?>, Action2a<VLPacket, Provider<IContext>>> handlers = new HashMap<>();

    public record Sent(ServerPlayer player, VLPacket packet, ByteBuf bytes) {
    }

    @Override
    public String getModLoaderID() {
        return "fabric";
    }

    @Override
    public Side getSide() {
        return this.side;
    }

    @Override
    public boolean isModLoaded(String modid) {
        // Only these two ids count as loaded; any other mod is treated as missing.
        return Set.of("valkyrielib", "testmod").contains(modid);
    }

    @Override
    public Path getGameDirectory() {
        return null;
    }

    @Override
    public Path getConfigDirectory() {
        return null;
    }

    @Override
    public ILocalizer getLocalizer() {
        return null;
    }

    @Override
    public INetworkHandler createNetworkHandler(VLID channel) {
        // The same object serves every channel.
        return this;
    }

    @Override
    public <T extends ICreativeTab> T createCreativeTab(VLID id, Component title, Provider<ItemStack> iconProvider) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <P extends VLPacket> void registerPacket(Class<P> clazz, Action2a<P, FriendlyByteBuf> encoder, Function1a<FriendlyByteBuf, P> decoder, Action2a<P, Provider<IContext>> handler) {
        // The encoder is not kept: sendToClient writes with packet.toBytes instead.
        this.decoders.put(clazz, decoder);
        this.handlers.put(clazz, (Action2a<VLPacket, Provider<IContext>>) handler);
    }

    @Override
    public <P extends VLPacket> void sendToClient(ServerPlayer player, P packet) {
        // The bytes are written at send time, so a later change to the packet cannot reach the
        // client.
        ByteBuf bytes = Unpooled.buffer();
        packet.toBytes(new FriendlyByteBuf(bytes));
        this.sentToClients.add(new Sent(player, packet, bytes));
    }

    @Override
    public <P extends VLPacket> void sendToAllClients(P packet) {
        // A null player marks a packet sent to all clients.
        this.sendToClient(null, packet);
    }

    @Override
    public <P extends VLPacket> void sendToServer(P packet) {
        throw new UnsupportedOperationException();
    }

    /**
     * A client receives the packet: it is decoded, the network buffer is released, and the
     * packet's handler queues its work, which runs on the client's side afterwards.
     */
    public void deliver(Sent sent) {
        // Decodes with the decoder registered for the sent packet's class; an unregistered class
        // gives a null lookup here.
        VLPacket packet = this.decoders.get(sent.packet().getClass()).execute(new FriendlyByteBuf(sent.bytes()));
        sent.bytes().release();
        List<Runnable> queued = new ArrayList<>();
        // The context's queueWork only collects tasks, so none runs while the handler runs.
        this.handlers.get(sent.packet().getClass()).execute(packet, () -> new IContext() {
            @Override
            public void queueWork(Runnable task) {
                queued.add(task);
            }

            @Override
            public ServerPlayer getSender() {
                return null;
            }

            @Override
            public Side getOriginSide() {
                return Side.SERVER;
            }

            @Override
            public Level getLevel() {
                return null;
            }
        });
        // The queued work runs with the side set to CLIENT, and the previous side is restored
        // after it.
        Side was = this.side;
        this.side = Side.CLIENT;
        queued.forEach(Runnable::run);
        this.side = was;
    }

    /**
     * Exposes the registry's event-firing methods so tests can raise server start and player
     * login.
     */
    public static class ServerEvents extends BaseServerEventRegistry {

        public void serverStarted() {
            this.executeServerStartedEvent(new ServerStartedData());
        }

        public void playerLoggedIn(ServerPlayer player) {
            this.executePlayerLoggedInEvent(new PlayerLoggedInData(player));
        }
    }
}
