/*
 * Callback for the server registration stage, given the config and the server asset registry;
 * StageContainer gathers these and runs them in the order they were added.
 */
package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.registry.IServerAssetRegistry;

@FunctionalInterface
public interface IRegisterServerAssets {

    /**
     * Registers Commands, Capabilities, Lifecycle hooks, etc
     */
    void registerAssetsServer(IDefaultedConfig c, IServerAssetRegistry reg);

}
