// Stand-in for Forge's net.minecraftforge.network.NetworkRegistry: the mods' channels by name, to which the game hands the packets that arrive on them.
package net.minecraftforge.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {

    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new ConcurrentHashMap<>();

    /** A taken name is refused. The versions are not compared: the stand-in's client and server are one build. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name);
        if (CHANNELS.putIfAbsent(name, channel) != null) {
            throw new IllegalArgumentException("Channel " + name + " already registered");
        }
        return channel;
    }

    /** Stand-in only: the game hands a packet that arrived on a channel to it; one on an unknown channel is dropped. */
    public static void receive(ResourceLocation channel, FriendlyByteBuf data, NetworkEvent.Context context) {
        SimpleChannel target = CHANNELS.get(channel);
        if (target != null) {
            target.receive(data, context);
        }
    }
}
