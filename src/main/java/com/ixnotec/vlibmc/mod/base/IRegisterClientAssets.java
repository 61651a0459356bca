package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.mod.registry.IClientAssetRegistry;

/**
 * Client stage. StageContainer runs these in the order they were added.
 */
@FunctionalInterface
public interface IRegisterClientAssets {

    /**
     * Registers assets on the client side
     * Blocks, Items, BEWLR, Models, etc
     */
    void registerAssetsClient(IDefaultedConfig c, IClientAssetRegistry reg);

}
