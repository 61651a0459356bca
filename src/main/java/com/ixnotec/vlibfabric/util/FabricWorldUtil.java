package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.world.IWorldUtil;

import java.util.function.Function;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

/**
 * Each Fabric settings object is a subclass of the vanilla properties type, so it is returned
 * directly as that type.
 */
public class FabricWorldUtil implements IWorldUtil {

    @Override
    public class_4970.class_2251 createBlockProperties(class_3614 mat) {
        return FabricBlockSettings.of(mat);
    }

    @Override
    public class_4970.class_2251 createBlockProperties(class_3614 mat, class_1767 color) {
        return FabricBlockSettings.of(mat, color);
    }

    @Override
    public class_4970.class_2251 createBlockProperties(class_3614 mat, class_3620 matColor) {
        return FabricBlockSettings.of(mat, matColor);
    }

    /**
     * The function picks a map color for each block state, so the color can depend on the state.
     */
    @Override
    public class_4970.class_2251 createBlockProperties(class_3614 material, Function<class_2680, class_3620> colorFunction) {
        return FabricBlockSettings.of(material, colorFunction);
    }

    @Override
    public class_1792.class_1793 createItemProperties() {
        return new FabricItemSettings();
    }

}
