// Stands in for the Mixin start-up a mod loader does; the host launchers call it.
package host.mixin;

import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class MixinHost {

    /**
     * What the transforming loader leaves to its parent: the JDK, Mixin and ASM, this start-up, and
     * the served libraries. Everything else (the mods, the stand-in game and loaders, the game part
     * of a launcher) loads through the transformer.
     */
    public static final String[] PARENT_FIRST = { "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "host.mixin.", "com.google.", "io.netty.", "org.joml.", "org.lwjgl.", "org.apache.",
            "org.jetbrains.", "org.intellij.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "com.electronwill.", "net.jodah." };

    private MixinHost() {
    }

    /**
     * Starts Mixin for the side ("client" or "server"), adds the mixin configs (resource names on
     * the class path) and hands back the loader whose classes are transformed. Call it once, from a
     * class the parent loads, before anything is loaded through the returned loader.
     */
    public static MixinClassLoader start(String side, List<String> mixinConfigs) {
        if (!side.equals("client") && !side.equals("server")) {
            throw new IllegalArgumentException("side must be client or server: " + side);
        }
        HostMixinService.side = side.equals("client") ? MixinEnvironment.Side.CLIENT.name() : MixinEnvironment.Side.SERVER.name();
        MixinClassLoader loader = new MixinClassLoader(MixinHost.class.getClassLoader(), PARENT_FIRST);
        HostMixinService.loader = loader;
        MixinBootstrap.init();
        for (String config : mixinConfigs) {
            Mixins.addConfiguration(config);
        }
        loader.transformer = ((HostMixinService) MixinService.getService()).createTransformer();
        return loader;
    }

}
