// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks: the server that is running.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {

    private static MinecraftServer currentServer;

    /** null while no server runs */
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Stand-in only: the host sets the server as it starts, and null once it has stopped. */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
