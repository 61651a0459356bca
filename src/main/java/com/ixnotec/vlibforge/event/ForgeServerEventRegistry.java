package com.ixnotec.vlibforge.event;

import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

/**
 * Passes Forge's server events from the game bus on to the library's server listeners.
 */
public class ForgeServerEventRegistry extends BaseServerEventRegistry {

    private static ForgeServerEventRegistry INSTANCE;

    /**
     * Lazily created singleton. The constructor subscribes to the game bus, so a second instance
     * would fire every server event twice.
     */
    public static ForgeServerEventRegistry getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ForgeServerEventRegistry();
        }
        return INSTANCE;
    }

    private ForgeServerEventRegistry() {
        MinecraftForge.EVENT_BUS.addListener(this::serverStarted);
        MinecraftForge.EVENT_BUS.addListener(this::serverStopped);
        MinecraftForge.EVENT_BUS.addListener(this::levelLoaded);
        MinecraftForge.EVENT_BUS.addListener(this::playerLoggedIn);
    }

    public void serverStarted(ServerStartedEvent event) {
        super.executeServerStartedEvent(new ServerStartedData());
    }

    public void serverStopped(ServerStoppedEvent event) {
        super.executeServerStoppedEvent(new ServerStoppedData());
    }

    public void levelLoaded(LevelEvent.Load event) {
        super.executeSaveDataLoadedEvent(new SaveDataLoadedData(event.getLevel()));
    }

    public void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Posted on the server, where the player is a server player.
        super.executePlayerLoggedInEvent(new PlayerLoggedInData((ServerPlayer) event.getEntity()));
    }

}
