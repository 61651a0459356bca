package com.ixnotec.vlibfabric.event;

import com.ixnotec.vlibmc.mod.event.BaseCommonEventRegistry;

import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike the client and server registries, this constructor attaches no Fabric listeners.
 */
public class FabricCommonEventRegistry extends BaseCommonEventRegistry {

    public FabricCommonEventRegistry() {
        super();
    }

    public void levelLoaded(MinecraftServer server, class_3218 level) {

    }

    public void levelUnloaded(MinecraftServer server, class_3218 level) {

    }

}
