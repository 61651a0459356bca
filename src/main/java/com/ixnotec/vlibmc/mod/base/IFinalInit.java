package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.util.side.Side;

/**
 * Called after all stages have finished, before game start
 */
@FunctionalInterface
public interface IFinalInit {
    /**
     * Receives the side being set up together with the config.
     */
    void finalInit(Side side, IDefaultedConfig cfg);
}
