/*
 * Declares factories for block and item property objects. The four block variants all take a
 * Material and differ only in how the map color is given: not at all, as a DyeColor, as a fixed
 * MaterialColor, or as a function of BlockState.
 */
package com.ixnotec.vlibmc.world;

import java.util.function.Function;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public interface IWorldUtil {

    BlockBehaviour.Properties createBlockProperties(Material material);

    BlockBehaviour.Properties createBlockProperties(Material material, DyeColor dye);

    BlockBehaviour.Properties createBlockProperties(Material material, MaterialColor matColor);

    BlockBehaviour.Properties createBlockProperties(Material material, Function<BlockState, MaterialColor> matColorFn);

    Item.Properties createItemProperties();

}
