package com.ixnotec.valkyrielib.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

/**
 * Purpose of this block is for something you can paint, and this paint had its own color
 */
public class VLBlockDecColor extends VLBlockColored{ // Decorative color (aka non-dyeable)
	
	protected String blockName;
	protected String modBase;
	
	/**
	 * Constructor ends by calling register(), so names, hardness and resistance must be set before
	 * it. The unlocalized name is "modBase.blockName" and the registry name sits under the modBase
	 * domain.
	 */
	public VLBlockDecColor(String modBase, String blockName, Material mat, int color, float hardness, float resistance, CreativeTabs tab) {
		super(mat, color, tab);
		this.blockName = blockName;
		this.modBase = modBase;
		this.setUnlocalizedName(modBase + "." + blockName);
		this.setRegistryName(modBase, blockName);
		
		this.setHardness(hardness);
		this.setResistance(resistance);
		this.register();
	}
	
	/**
	 * @return Standard Item Name
	 */
	public String getBlockName() {
		return blockName;
	}
	
	/**
	 * Only metadata 0 gets an inventory model, pointing at this block's registry name.
	 */
	public void initModel() {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0, new ModelResourceLocation(getRegistryName(), "inventory"));
	}
}
