// Stands in for the Fabric loader and the game: starts the mods on the class path as Fabric would.
package host.fabric;

import java.util.ArrayList;
import java.util.List;

import host.mixin.MixinClassLoader;
import host.mixin.MixinHost;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Usage: FabricHost client|server. Reads each fabric.mod.json, applies all their mixin configs,
 * then creates each mod's main entrypoints through the transforming loader and initializes them.
 */
public final class FabricHost {

    private FabricHost() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("Usage: FabricHost client|server");
            System.exit(2);
        }
        String side = args[0];
        List<FabricModJson> mods = FabricModJson.readAll(FabricHost.class.getClassLoader());
        List<String> mixinConfigs = new ArrayList<>();
        for (FabricModJson mod : mods) {
            mixinConfigs.addAll(mod.mixinConfigs());
        }
        MixinClassLoader loader = MixinHost.start(side, mixinConfigs);
        FabricLoader.getInstance().environmentType = side.equals("client") ? EnvType.CLIENT : EnvType.SERVER;

        for (FabricModJson mod : mods) {
            for (String entrypoint : mod.mainEntrypoints()) {
                ((ModInitializer) loader.create(entrypoint)).onInitialize();
            }
        }

        // The game part goes here (Fabric start issue): load the data-pack folder, start the
        // server, log a player in and print the registries.
    }

}
