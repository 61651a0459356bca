/*
 * Lazily created singleton that turns Fabric server lifecycle and world-load callbacks, plus
 * logins reported by PlayerEventMixin, into the shared server events. Each handler wraps its
 * arguments in the base class's data type and fires the matching event. Only one instance is
 * built, so the Fabric callbacks are subscribed once.
 */
package com.ixnotec.vlibfabric.event;

import com.ixnotec.vlibfabric.util.FabricServerUtil;
import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class FabricServerEventRegistry extends BaseServerEventRegistry {
    private static FabricServerEventRegistry INSTANCE;

    public static FabricServerEventRegistry getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FabricServerEventRegistry();
        }
        return INSTANCE;
    }

    /**
     * Private so that only getInstance constructs it and the three subscriptions are not repeated.
     */
    private FabricServerEventRegistry() {
        ServerLifecycleEvents.SERVER_STARTED.register(this::serverStarted);
        ServerLifecycleEvents.SERVER_STOPPED.register(this::serverStopped);
        ServerWorldEvents.LOAD.register(this::worldLoaded);
    }

    public void serverStarted(MinecraftServer server) {
        // The player list is handed to FabricServerUtil first, so started-event listeners can send.
        FabricServerUtil.setPlayerList(server.method_3760());
        super.executeServerStartedEvent(new ServerStartedData());
    }

    public void serverStopped(MinecraftServer server) {
        super.executeServerStoppedEvent(new ServerStoppedData());
    }

    public void worldLoaded(MinecraftServer server, ServerLevel level) {
        // Runs for every world Fabric loads, so one server start can fire several save-data
        // events.
        super.executeSaveDataLoadedEvent(new SaveDataLoadedData(level));
    }

    public void playerLoggedIn(PlayerLoggedInData data) {
        super.executePlayerLoggedInEvent(data);
    }

}
