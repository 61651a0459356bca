// Stands in for the Mixin start-up a mod loader does; the host launchers call it.
package host.mixin;

import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class MixinHost {

    /** The mod's own packages, loaded through the transformer. */
    public static final String MOD_PACKAGES = "com.ixnotec.";

    private MixinHost() {
    }

    /**
     * Starts Mixin for the side ("client" or "server"), adds the mixin configs (resource names on
     * the class path) and hands back the loader whose classes are transformed. Call it once, before
     * any of the mod's classes is loaded.
     */
    public static MixinClassLoader start(String side, List<String> mixinConfigs) {
        if (!side.equals("client") && !side.equals("server")) {
            throw new IllegalArgumentException("side must be client or server: " + side);
        }
        HostMixinService.side = side.equals("client") ? MixinEnvironment.Side.CLIENT.name() : MixinEnvironment.Side.SERVER.name();
        MixinClassLoader loader = new MixinClassLoader(MixinHost.class.getClassLoader(), MOD_PACKAGES);
        HostMixinService.loader = loader;
        MixinBootstrap.init();
        for (String config : mixinConfigs) {
            Mixins.addConfiguration(config);
        }
        loader.transformer = ((HostMixinService) MixinService.getService()).createTransformer();
        return loader;
    }

}
