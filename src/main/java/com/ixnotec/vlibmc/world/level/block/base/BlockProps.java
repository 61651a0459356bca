/*
 * Holds a material and turns it into block properties on demand. Each getBlockProperties call asks
 * the loader's world utility again for that material.
 */
package com.ixnotec.vlibmc.world.level.block.base;

import com.ixnotec.vlibmc.VLibMC;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

/**
 * Block properties of a material, made by the loader's IWorldUtil.
 */
public class BlockProps {

    protected final Material material;

    public BlockProps(Material material) {
        this.material = material;
    }

    public BlockBehaviour.Properties getBlockProperties() {
        return VLibMC.getWorldUtil().createBlockProperties(this.material);
    }

}
