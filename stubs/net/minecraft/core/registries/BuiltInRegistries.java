// Stand-in for Minecraft's BuiltInRegistries: the game's registries, filled with the stand-in blocks, items and fluids.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.WritableRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class BuiltInRegistries {

    /** BLOCK */
    public static final Registry<Block> f_256975_ = create("block");
    /** ITEM */
    public static final Registry<Item> f_257033_ = create("item");
    /** FLUID */
    public static final Registry<Fluid> f_257020_ = create("fluid");
    /** POTION */
    public static final Registry<Potion> f_256980_ = create("potion");
    /** BLOCK_ENTITY_TYPE (intermediary name) */
    public static final Registry<BlockEntityType<?>> field_41181 = create("block_entity_type");
    /** MENU (intermediary name) */
    public static final Registry<MenuType<?>> field_41187 = create("menu");
    /** The configured features (intermediary name), a registry values are added to by key. */
    public static final WritableRegistry<ConfiguredFeature<?, ?>> field_41144 = new WritableRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/configured_feature")));
    /** The placed features (intermediary name), a registry values are added to by key. */
    public static final WritableRegistry<PlacedFeature> field_41148 = new WritableRegistry<>(ResourceKey.m_135788_(new ResourceLocation("worldgen/placed_feature")));
    /** BLOCK, under its intermediary name */
    public static final Registry<Block> field_41175 = f_256975_;
    /** ITEM, under its intermediary name */
    public static final Registry<Item> field_41178 = f_257033_;
    /** FLUID, under its intermediary name */
    public static final Registry<Fluid> field_41173 = f_257020_;

    static {
        // Whichever class is touched first, the registries exist before the values register.
        load(Blocks.class);
        load(Items.class);
        load(Fluids.class);
    }

    private static <T> Registry<T> create(String name) {
        return new Registry<>(ResourceKey.m_135788_(new ResourceLocation(name)));
    }

    private static void load(Class<?> c) {
        try {
            Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
