/*
 * Block base whose state holds a direction limited to north, south, west and east, kept in
 * metadata as the direction's index. Decoding sends the vertical indices to north, so the stored
 * value always fits the horizontal property.
 */
package com.ixnotec.vlib.lib.block.facing;

import com.ixnotec.vlib.lib.block.VLBlockStandard;

import javax.annotation.Nonnull;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public abstract class VLBlockFacingHorizontal extends VLBlockStandard {

	/**
	 * Restricted to the horizontal plane, so the property can never hold down or up.
	 */
	public static PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

	public VLBlockFacingHorizontal(String blockName, Material mat) {
		super(blockName, mat);
	}

	@Override
	protected @Nonnull BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { FACING });
	}

	@Override
	public @Nonnull IBlockState func_176203_a(int meta) {
		EnumFacing enumfacing = EnumFacing.func_82600_a(meta);

		// Metadata 0 and 1 decode to down and up, which this property cannot hold, so both become
		// north, while 2 to 5 pass through unchanged.
		if (enumfacing.func_176740_k() == EnumFacing.Axis.Y) {
			enumfacing = EnumFacing.NORTH;
		}
		return func_176223_P().func_177226_a(FACING, enumfacing);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

}
