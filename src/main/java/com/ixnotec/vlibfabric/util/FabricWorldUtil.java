/*
 * Creates block and item property objects for the shared world interface with Fabric's settings
 * classes, which extend the vanilla BlockBehaviour.Properties and Item.Properties types returned
 * here.
 */
package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.world.IWorldUtil;

import java.util.function.Function;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class FabricWorldUtil implements IWorldUtil {

    @Override
    public BlockBehaviour.Properties createBlockProperties(Material mat) {
        return FabricBlockSettings.of(mat);
    }

    @Override
    public BlockBehaviour.Properties createBlockProperties(Material mat, DyeColor color) {
        // The overloads differ only in how the map colour is given: a dye colour, a fixed
        // MaterialColor, or a function that picks one per block state; the single-argument form
        // leaves the colour to the material.
        return FabricBlockSettings.of(mat, color);
    }

    @Override
    public BlockBehaviour.Properties createBlockProperties(Material mat, MaterialColor matColor) {
        return FabricBlockSettings.of(mat, matColor);
    }

    @Override
    public BlockBehaviour.Properties createBlockProperties(Material material, Function<BlockState, MaterialColor> colorFunction) {
        return FabricBlockSettings.of(material, colorFunction);
    }

    @Override
    public Item.Properties createItemProperties() {
        return new FabricItemSettings();
    }

}
