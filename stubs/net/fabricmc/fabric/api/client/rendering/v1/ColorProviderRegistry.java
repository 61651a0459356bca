// Stands in for Fabric API's ColorProviderRegistry: the tint provider of each block and item.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public final class ColorProviderRegistry<T, P> {

    public static final ColorProviderRegistry<Block, BlockColor> BLOCK = new ColorProviderRegistry<>();
    public static final ColorProviderRegistry<ItemLike, ItemColor> ITEM = new ColorProviderRegistry<>();

    private final Map<T, P> providers = new ConcurrentHashMap<>();

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) {
            providers.put(object, provider);
        }
    }

    /** The provider registered for the object, null if none is. */
    public P get(T object) {
        return providers.get(object);
    }

}
