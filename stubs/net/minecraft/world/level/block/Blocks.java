// Stand-in for Minecraft's Blocks: the vanilla blocks the code names, and a few more that data can name by id.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;

public class Blocks {

    private static final Material SOLID = new Material(false);

    /** AIR */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_60939_(new Material(false)).air()));
    /** CAVE_AIR */
    public static final Block f_50627_ = register("cave_air", new Block(BlockBehaviour.Properties.m_60939_(new Material(false)).air()));

    static {
        withItem(register("stone", new Block(BlockBehaviour.Properties.m_60939_(SOLID))));
        withItem(register("furnace", new Block(BlockBehaviour.Properties.m_60939_(SOLID),
                EnumProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST),
                BooleanProperty.create("lit"))));
    }

    /** The block item is registered here, not in Items, so that either class may load first. */
    private static void withItem(Block block) {
        Registry.m_122961_(BuiltInRegistries.f_257033_, BuiltInRegistries.f_256975_.m_7981_(block), new BlockItem(block, new Item.Properties()));
    }

    private static Block register(String id, Block block) {
        return Registry.m_122961_(BuiltInRegistries.f_256975_, new ResourceLocation(id), block);
    }
}
