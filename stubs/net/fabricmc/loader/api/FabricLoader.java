// Stands in for Fabric loader's FabricLoader: what the loader tells a mod about the running game.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    /** Set by the host launcher before any mod is created. */
    public EnvType environmentType;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

}
