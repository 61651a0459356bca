/*
 * Sends a packet to a server player through the Fabric network handler, then feeds the captured
 * payload back into Fabric's receive path. This shows that the encoder and handler given at
 * registration are used in place of the packet's own toBytes and handle. The server, player and
 * connection are built directly, and the test reads the outgoing payload from the connection's
 * sent list.
 */
package com.ixnotec.vlibfabric.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.io.network.IContext;
import com.ixnotec.vlibmc.io.network.VLPacket;
import com.ixnotec.vlibmc.util.wrapped.VLID;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class FabricNetworkHandlerTest {

    @Test
    void aPacketIsWrittenByTheEncoderAndHandledByTheHandlerItWasRegisteredWith() {
        FabricNetworkHandler network = new FabricNetworkHandler(new VLID("test", "notes"));
        List<String> handled = new ArrayList<>();
        // The registered encoder writes a prefixed string and the decoder Note::new reads it back,
        // so the handled text proves that the encoder ran and toBytes did not.
        network.registerPacket(Note.class, (note, buf) -> buf.m_130070_("encoder " + note.text), Note::new, (note, context) -> handled.add(note.text));
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, null, new GameProfile(UUID.randomUUID(), "Tester"));
        player.connection = new Connection();

        network.sendToClient(player, new Note("hi"));
        Connection.CustomPayload payload = (Connection.CustomPayload) player.connection.sent.get(0);
        ServerPlayNetworking.receive(server, player, payload.channel(), payload.data());
        assertEquals(List.of("encoder hi"), handled);
    }

    static class Note extends VLPacket {

        final String text;

        Note(String text) {
            this.text = text;
        }

        Note(FriendlyByteBuf buf) {
            this.text = buf.m_130277_();
        }

        @Override
        public void toBytes(FriendlyByteBuf buf) {
            buf.m_130070_("toBytes");
        }

        @Override
        public void handle(Provider<IContext> contextProvider) {
            // Throws so that the test fails if the network handler calls the packet's own handle.
            throw new AssertionError("handled by the packet");
        }
    }
}
