/*
 * Bridges Fabric's client-started lifecycle event to the shared client registry: the constructor
 * subscribes clientLoaded, which wraps the Minecraft client and fires the library's client-loaded
 * event.
 */
package com.ixnotec.vlibfabric.event;

import com.ixnotec.vlibmc.mod.event.BaseClientEventRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.client.Minecraft;

@Environment(EnvType.CLIENT)
public class FabricClientEventRegistry extends BaseClientEventRegistry {

    public FabricClientEventRegistry() {
        super();

        ClientLifecycleEvents.CLIENT_STARTED.register(this::clientLoaded);
    }

    public void clientLoaded(Minecraft client) {
        super.executeClientLoadedEvent(new BaseClientEventRegistry.ClientLoadedData(client));
    }

}
