/*
 * Callback for the common registration stage, given the config and the common asset registry;
 * StageContainer gathers these and runs them.
 */
package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.registry.ICommonAssetRegistry;

@FunctionalInterface
public interface IRegisterAssets {

    /**
     * Register Blocks, Items, Recipes
     */
     void registerAssets(IDefaultedConfig cfg, ICommonAssetRegistry reg);

}
