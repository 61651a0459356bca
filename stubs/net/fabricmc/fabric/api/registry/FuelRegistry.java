// Stands in for Fabric API's FuelRegistry: how long each item burns in a furnace.
package net.fabricmc.fabric.api.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class FuelRegistry {

    public static final FuelRegistry INSTANCE = new FuelRegistry();

    private final Map<Item, Integer> burnTimes = new ConcurrentHashMap<>();

    /** The burn time in ticks of the item. */
    public void add(ItemLike item, Integer burnTime) {
        burnTimes.put(item.m_5456_(), burnTime);
    }

    /** The item's burn time in ticks, null when it is no fuel. */
    public Integer get(ItemLike item) {
        return burnTimes.get(item.m_5456_());
    }

}
