// Stands in for FML's start: reads the mod files (mods.toml, the manifest's mixin configs), starts Mixin with their configs, then hands over to the game part inside the transforming class loader.
package host.forge;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import host.mixin.MixinClassLoader;
import host.mixin.MixinHost;

/**
 * Usage: ForgeHost client|server [data-pack folder ...] [--use namespace:block]. Only Mixin's start-up
 * runs in this class's loader; ForgeGame, the mods and the stand-in game load through the
 * transforming loader.
 */
public final class ForgeHost {

    private ForgeHost() {
    }

    public static void main(String[] args) throws Throwable {
        if (args.length < 1 || !(args[0].equals("client") || args[0].equals("server"))) {
            System.err.println("Usage: ForgeHost client|server [data-pack folder ...] [--use namespace:block]");
            System.exit(2);
        }
        List<String> mixinConfigs = new ArrayList<>();
        for (ForgeModFile file : ForgeModFile.readAll(ForgeHost.class.getClassLoader())) {
            mixinConfigs.addAll(file.mixinConfigs());
        }
        MixinClassLoader loader = MixinHost.start(args[0], mixinConfigs);
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName("host.forge.ForgeGame", true, loader).getMethod("run", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

}
