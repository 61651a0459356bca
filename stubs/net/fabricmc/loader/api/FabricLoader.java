// Stands in for Fabric loader's FabricLoader: what the loader tells a mod about the running game.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    /** Set by the host launcher before any mod is created. */
    public EnvType environmentType;
    /** The game folder, set by the host launcher (its working folder). */
    public Path gameDir = Path.of("").toAbsolutePath();
    /** The ids of the mods the host launcher found. */
    public final Set<String> modIds = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environmentType;
    }

    public boolean isModLoaded(String id) {
        return modIds.contains(id);
    }

    public Path getGameDir() {
        return gameDir;
    }

    /** The "config" folder of the game folder. */
    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

}
