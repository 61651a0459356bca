// Stand-in for Minecraft's ServerPlayer: a player on the server side, with the connection to its client.
package net.minecraft.server.level;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {

    public final MinecraftServer server;
    /** The connection to the player's client, set when the player joins. */
    public Connection connection;
    private int containerCounter;

    /** nextContainerCounter: the window id of the next menu the player opens, 1 to 100 */
    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    /**
     * openMenu: the provider makes the server's menu, which becomes the open one, and the client is
     * told to open its own. The data an ExtendedScreenHandlerFactory writes goes along (the part
     * Fabric API adds to the game).
     */
    @Override
    public OptionalInt m_5893_(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        this.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        if (provider instanceof ExtendedScreenHandlerFactory extended) {
            extended.writeScreenOpeningData(this, data);
        }
        connection.send(new Connection.OpenScreen(menu.getType(), containerCounter, provider.m_5446_(), data));
        return OptionalInt.of(containerCounter);
    }
}
