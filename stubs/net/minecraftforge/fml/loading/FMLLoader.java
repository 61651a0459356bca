// Stand-in for Forge's net.minecraftforge.fml.loading.FMLLoader: the side and game folder of the running game, which the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {

    private static Dist dist;
    private static Path gamePath;

    public static Dist getDist() {
        return dist;
    }

    public static Path getGamePath() {
        return gamePath;
    }

    /** Stand-in only: the host sets the side and the game folder before any mod is constructed. */
    public static void setup(Dist side, Path gameDirectory) {
        dist = side;
        gamePath = gameDirectory;
    }
}
