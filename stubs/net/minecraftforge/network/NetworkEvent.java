// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: its Context, what a channel hands a message's handler.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {

        private final NetworkDirection direction;
        private final ServerPlayer sender;

        /** Stand-in only: the game makes one for each packet a channel receives. */
        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        /** The player who sent the packet to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the receiving side's main thread, which is the caller's here. */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
