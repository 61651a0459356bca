/*
 * Registers the mod as "valkyrielib", loads the shared library's modules through it, and adds
 * empty client and server asset callbacks.
 */
package com.ixnotec.vlibfabric;

import com.ixnotec.vlibfabric.mod.FabricMod;
import com.ixnotec.vlibmc.VLibMod;

public class VLibFabric extends FabricMod {

    public VLibFabric() {
        super("valkyrielib");
    }

    @Override
    protected void setupMod() {
        VLibMod.loadModules(this);

        this.addClientAssets((c, r) -> {

        });

        this.addServerAssets((c, r) -> {
        });
    }

}
