// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: a mod's channel whose messages travel as their index and their encoded bytes.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byType = new ConcurrentHashMap<>();
    private final Map<Integer, Message<?>> byIndex = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    /** index: the message's number on the wire, one byte; a taken index is refused */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        Message<M> message = new Message<>(index, encoder, decoder, consumer);
        if (index < 0 || index > 255 || byIndex.putIfAbsent(index, message) != null) {
            throw new IllegalArgumentException("Bad or taken message index " + index + " on " + name);
        }
        byType.put(type, message);
    }

    /** Sends the message to the players the target names. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        target.send(encode(message));
    }

    /** Sends the message from the client to its server. */
    public <M> void sendToServer(M message) {
        Minecraft.m_91087_().connection.sendToServer(encode(message));
    }

    @SuppressWarnings("unchecked")
    private <M> Connection.CustomPayload encode(M message) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(m.index());
        m.encoder().accept(message, buf);
        return new Connection.CustomPayload(name, buf);
    }

    /** Stand-in only: decodes a packet that arrived on this channel and hands it to its message's consumer. */
    @SuppressWarnings("unchecked")
    public void receive(FriendlyByteBuf data, NetworkEvent.Context context) {
        Message<Object> m = (Message<Object>) byIndex.get(data.readByte() & 0xFF);
        if (m != null) {
            Object message = m.decoder().apply(data);
            m.consumer().accept(message, () -> context);
        }
    }
}
