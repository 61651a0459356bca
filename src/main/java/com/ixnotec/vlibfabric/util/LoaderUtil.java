package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.util.side.Side;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class LoaderUtil {

    public static Side getSide() {
        // CLIENT only in a client environment, and SERVER for any other environment, such as a
        // dedicated server.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? Side.CLIENT: Side.SERVER;
    }

}
