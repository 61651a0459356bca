// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * Keeps only the maximum stack size from its properties, which in this stub set nothing else,
 * unlike Minecraft's, which also carry durability, rarity and more.
 */
public class Item implements ItemLike {

    private final int maxStackSize;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    /** getMaxStackSize */
    public int m_41459_() {
        return maxStackSize;
    }

    /** builtInRegistryHolder */
    public Holder.Reference<Item> m_204114_() {
        return BuiltInRegistries.f_257033_.reference(this);
    }

    /** getDescriptionId (intermediary name): "item." and the registered id, with a dot for the colon */
    public String method_7876() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** getDescriptionId */
    public String m_5524_() {
        return method_7876();
    }

    /** asItem */
    @Override
    public Item m_5456_() {
        return this;
    }

    @Override
    public String toString() {
        return "Item{" + BuiltInRegistries.f_257033_.m_7981_(this) + "}";
    }

    public static class Properties {

        int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
