// Stand-in for Forge's net.minecraftforge.fml.ModList: the ids of the mods loaded, which the host adds as it reads them.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ModList {

    private static final ModList INSTANCE = new ModList();

    private final Set<String> modIds = new CopyOnWriteArraySet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    /** Stand-in only: the host adds each mod it loads. */
    public void add(String modId) {
        modIds.add(modId);
    }
}
