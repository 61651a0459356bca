/*
 * Colored block variant that registers a single inventory model for its item. The model is taken
 * from the block's registry name at metadata 0.
 */
package com.ixnotec.vliblegacy.block.color;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;

public abstract class VLBlockDecColor extends VLBlockColored {

    protected String blockName;

    public VLBlockDecColor(String blockName, Material mat, int color) {
        super(blockName, mat, color);
    }

    /**
     * Maps the item form to the block's registry name with the "inventory" variant. Every block of
     * this type therefore uses one model location, whatever its color.
     */
    @Override
    public void registerModels(ModelRegistryEvent event) {
        //Register a generic model
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(getRegistryName(), "inventory"));
    }
}
