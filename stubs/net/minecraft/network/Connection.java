// Stand-in for Minecraft's Connection: the link between a logged-in player and its client. Each end is handed what the other sends; what the server sends is also kept, in order.
package net.minecraft.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;

public class Connection {

    /** Everything the server sent to the client, oldest first. */
    public final List<Object> sent = new CopyOnWriteArrayList<>();
    /** The client's end, when the client runs in this process; null for a remote client. */
    public Consumer<Object> clientEnd;
    /** The server's end. */
    public Consumer<Object> serverEnd;

    /** A packet on a mod's channel. */
    public record CustomPayload(ResourceLocation channel, FriendlyByteBuf data) {
    }

    /** Tells the client to open a menu of the type, with the data the server wrote for it. */
    public record OpenScreen(MenuType<?> type, int containerId, Component title, FriendlyByteBuf data) {
    }

    /** send, from the server to the client */
    public void send(Object packet) {
        sent.add(packet);
        if (clientEnd != null) {
            clientEnd.accept(packet);
        }
    }

    /** From the client to the server. */
    public void sendToServer(Object packet) {
        if (serverEnd != null) {
            serverEnd.accept(packet);
        }
    }
}
