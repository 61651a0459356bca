// Stands in for the Fabric loader's start: reads the mods' fabric.mod.json, starts Mixin with their configs, then hands over to the game part inside the transforming class loader.
package host.fabric;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import host.mixin.MixinClassLoader;
import host.mixin.MixinHost;

/**
 * Usage: FabricHost client|server [data-pack folder ...] [--use namespace:block]. Only Mixin's start-up
 * runs in this class's loader; FabricGame, the mods and the stand-in game load through the
 * transforming loader, so every mixin of the configs applies, those on game classes included.
 */
public final class FabricHost {

    private FabricHost() {
    }

    public static void main(String[] args) throws Throwable {
        if (args.length < 1 || !(args[0].equals("client") || args[0].equals("server"))) {
            System.err.println("Usage: FabricHost client|server [data-pack folder ...] [--use namespace:block]");
            System.exit(2);
        }
        launch(args[0], "host.fabric.FabricGame", args);
    }

    /** Starts Mixin on the side with the mods' mixin configs, then calls run(args) of the game part through the transforming loader. */
    public static void launch(String side, String gamePart, String[] args) throws Throwable {
        List<String> mixinConfigs = new ArrayList<>();
        for (FabricModJson mod : FabricModJson.readAll(FabricHost.class.getClassLoader())) {
            mixinConfigs.addAll(mod.mixinConfigs());
        }
        MixinClassLoader loader = MixinHost.start(side, mixinConfigs);
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName(gamePart, true, loader).getMethod("run", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

}
