// Stand-in for Minecraft's ItemColors: the tint provider of each item, which the client asks when it draws a stack.
package net.minecraft.client.color.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ItemColors {

    private final Map<Item, ItemColor> providers = new ConcurrentHashMap<>();

    /** register */
    public void m_92689_(ItemColor provider, ItemLike... items) {
        for (ItemLike item : items) {
            providers.put(item.m_5456_(), provider);
        }
    }
}
