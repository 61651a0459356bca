// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: to which players' clients a packet goes.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Only PLAYER and ALL are defined in this stub, unlike Forge, which also has targets such as
 * DIMENSION, NEAR and TRACKING_ENTITY.
 */
public class PacketDistributor<T> {

    /** One player. */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    /** Every player logged in to the running server. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(
            none -> ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_());

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> players.apply(input.get()));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public static class PacketTarget {

        private final Supplier<List<ServerPlayer>> players;

        private PacketTarget(Supplier<List<ServerPlayer>> players) {
            this.players = players;
        }

        /** Sends the packet over each player's connection. */
        public void send(Object packet) {
            for (ServerPlayer player : players.get()) {
                player.connection.send(packet);
            }
        }
    }
}
