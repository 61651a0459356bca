// Stands in for Fabric API's FabricBlockSettings: block properties from a material; map colours are not drawn here, so they are not kept.
package net.fabricmc.fabric.api.object.builder.v1.block;

import java.util.function.Function;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;

public class FabricBlockSettings extends BlockBehaviour.Properties {

    protected FabricBlockSettings(Material material) {
        super(material);
    }

    public static FabricBlockSettings of(Material material) {
        return new FabricBlockSettings(material);
    }

    public static FabricBlockSettings of(Material material, DyeColor color) {
        return new FabricBlockSettings(material);
    }

    public static FabricBlockSettings of(Material material, MaterialColor color) {
        return new FabricBlockSettings(material);
    }

    public static FabricBlockSettings of(Material material, Function<BlockState, MaterialColor> color) {
        return new FabricBlockSettings(material);
    }

}
