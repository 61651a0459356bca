// Stands in for Fabric API's ResourceManagerHelper: the reload listeners added to the game's own, per pack type.
package net.fabricmc.fabric.api.resource;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.packs.PackType;

public final class ResourceManagerHelper {

    private static final Map<PackType, ResourceManagerHelper> HELPERS = new EnumMap<>(PackType.class);

    private final List<IdentifiableResourceReloadListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ResourceManagerHelper get(PackType type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    /** A second listener with a taken id is refused. */
    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        if (listeners.stream().anyMatch(l -> l.getFabricId().equals(listener.getFabricId()))) {
            throw new IllegalStateException("Duplicate reload listener " + listener.getFabricId());
        }
        listeners.add(listener);
    }

    /** The listeners a (re)load of this pack type runs after the game's own, in the order they were added. */
    public List<IdentifiableResourceReloadListener> getListeners() {
        return List.copyOf(listeners);
    }

}
