/*
 * Extends the shared common event registry with level-loaded and level-unloaded handlers taking
 * the server and level; both bodies are empty, so calling them has no effect.
 */
package com.ixnotec.vlibfabric.event;

import com.ixnotec.vlibmc.mod.event.BaseCommonEventRegistry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class FabricCommonEventRegistry extends BaseCommonEventRegistry {

    public FabricCommonEventRegistry() {
        super();
    }

    public void levelLoaded(MinecraftServer server, ServerLevel level) {

    }

    public void levelUnloaded(MinecraftServer server, ServerLevel level) {

    }

}
