/*
 * Opens a screen from the server side and checks that the client builds the registered screen from
 * the sent data. The test installs TestNetwork and registers OpenScreenPacket before anything is
 * sent. It then registers a PageScreen factory on the client handler under an id and calls
 * openScreen on the server handler. The client's player must be set beforehand, because the
 * created screen is expected to hold it.
 */
package com.ixnotec.vlibmc.ui.screenhandler;

import com.ixnotec.vlibmc.TestNetwork;
import com.ixnotec.vlibmc.ui.screenhandler.net.OpenScreenPacket;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScreenHandlerTest {

    static class PageScreen extends Screen {
        final Player player;
        final int page;

        /**
         * The (player, data) shape lets PageScreen::new serve as the factory passed to register;
         * the page number is read from the sent tag.
         */
        PageScreen(Player player, CompoundTag data) {
            super(Component.m_237113_("page"));
            this.player = player;
            this.page = data.m_128451_("page");
        }
    }

    @Test
    void serverOpensTheRegisteredScreenOnTheClient() {
        TestNetwork network = TestNetwork.install();
        network.registerPacket(OpenScreenPacket.class, OpenScreenPacket::new);
        ResourceLocation id = new ResourceLocation("valkyrielib", "guide_page");
        ClientScreenHandler.get().register(id, PageScreen::new);
        // Registering the same id twice is expected to throw.
        assertThrows(RuntimeException.class, () -> ClientScreenHandler.get().register(id, PageScreen::new));

        Minecraft client = Minecraft.m_91087_();
        // The screen factory receives this client player, not the server player passed to
        // openScreen, as the assertSame below checks.
        client.f_91074_ = new LocalPlayer(new ClientLevel(Level.f_46428_), new GameProfile(UUID.randomUUID(), "Client"));
        ServerPlayer player = new ServerPlayer(null, null, new GameProfile(UUID.randomUUID(), "Server"));
        CompoundTag data = new CompoundTag();
        data.m_128405_("page", 3);

        ServerScreenHandler.get().openScreen(id, player, data);

        // The screen the client now holds must be a PageScreen built from the sent tag, so its
        // page is 3.
        PageScreen screen = assertInstanceOf(PageScreen.class, client.f_91080_);
        assertEquals(3, screen.page);
        assertSame(client.f_91074_, screen.player);
        // 427 is the scaled window width that the opened screen is expected to carry.
        assertEquals(427, screen.f_96543_);

        // An id with no registered screen makes openScreen throw.
        assertThrows(RuntimeException.class, () -> ServerScreenHandler.get().openScreen(new ResourceLocation("valkyrielib", "missing"), player, data));
    }
}
