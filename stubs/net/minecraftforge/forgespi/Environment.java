// Stand-in for Forge's net.minecraftforge.forgespi.Environment: the launch environment, which knows the side.
package net.minecraftforge.forgespi;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;

public class Environment {

    private static final Environment INSTANCE = new Environment();

    public static Environment get() {
        return INSTANCE;
    }

    public Dist getDist() {
        return FMLLoader.getDist();
    }
}
