// Stand-in for Minecraft's Items: the vanilla items the code names and a few more that data can name by id (Blocks registers the block items).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {

    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));

    static {
        register("iron_ingot", new Item(new Item.Properties()));
        register("gold_ingot", new Item(new Item.Properties()));
        register("diamond_sword", new Item(new Item.Properties().stacksTo(1)));
    }

    private static Item register(String id, Item item) {
        return Registry.m_122961_(BuiltInRegistries.f_257033_, new ResourceLocation(id), item);
    }
}
