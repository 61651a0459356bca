package com.ixnotec.valkyrielib.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.EnumBlockRenderType;

/**
 * For the not a cube.. for the not normal block models that use json
 *
 */
public class VLBlockModel extends VLBlock {
		
	public VLBlockModel(Material materialIn, CreativeTabs tab) {
		super(materialIn, tab);
	}
	
	/**
	 * MODEL makes the block render from its json model.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}
	
}
