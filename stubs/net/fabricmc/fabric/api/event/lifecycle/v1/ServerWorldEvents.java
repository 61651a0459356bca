// Stands in for Fabric API's ServerWorldEvents: a level of the server has loaded.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class ServerWorldEvents {

    public static final Event<Load> LOAD = new Event<>(listeners -> (server, level) -> listeners.forEach(l -> l.onWorldLoad(server, level)));

    @FunctionalInterface
    public interface Load {
        void onWorldLoad(MinecraftServer server, ServerLevel level);
    }

}
