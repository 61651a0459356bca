// Stand-in for Minecraft's ResourceManager: the files of the loaded packs, by id.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {

    /**
     * listResourceStacks: each file under data/&lt;namespace&gt;/&lt;path&gt;/ whose id passes the
     * filter, with every pack's copy of it, the lowest pack first. An id is "namespace:path/...",
     * extension included.
     */
    Map<ResourceLocation, List<Resource>> m_214160_(String path, Predicate<ResourceLocation> filter);
}
