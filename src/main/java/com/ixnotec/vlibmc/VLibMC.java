/*
 * Static access point for the library's services. The network handler is set by
 * VLibMod.loadModules from the host mod's own handler and read back through getNetworkHandler.
 */
package com.ixnotec.vlibmc;

import com.ixnotec.vlibmc.io.network.INetworkHandler;
import com.ixnotec.vlibmc.mod.IModUtil;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.ui.IUIUtil;
import com.ixnotec.vlibmc.world.IWorldUtil;
import com.ixnotec.vlibmc.world.container.fluid.IFluidContainerUtil;
import com.ixnotec.vlibmc.world.container.item.util.IWorldlyItemContainerUtil;

public class VLibMC {

    /**
     * Matches VLibMod.MOD_ID and VLibMCClient.MODID.
     */
    public static final String MODID = "valkyrielib";


    /**
     * Network Handler for the mod using VLib
     */
    static INetworkHandler NETWORK_HANDLER = null;


    /**
     * Gives back the handler stored by VLibMod.loadModules; before that call it is still null, so
     * packet registration has to follow the assignment.
     */
    public static INetworkHandler getNetworkHandler() {
        return NETWORK_HANDLER;
    }

    public static IWorldlyItemContainerUtil getItemContainerUtil() {
        return null;
    }

    public static IFluidContainerUtil getFluidContainerUtil() {
        return null;
    }

    public static IUIUtil getUIUtil() {
        return null;
    }

    public static IModUtil getModUtil() {
        return null;
    }

    public static IRegistryUtil getRegistryUtil() {
        return null;
    }

    public static IWorldUtil getWorldUtil() {
        return null;
    }


}
