package com.ixnotec.vliblegacy.block.color;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Implemented by a block whose tint is looked up through VLBlockColor. worldIn and pos may be null
 * there, so getColor must cope without them.
 */
public interface IBlockColorable {
	/**
	 * Called when {@link com.ixnotec.vliblegacy.block.color.VLBlockColor} is used to determine the tintcolor of this block.
	 * @param state the blockstate
	 * @param worldIn the blockaccess of the world
	 * @param pos the blockpos
	 * @param tintIndex tintIndex
	 * @return The color (rgb as hex int) to tint this block when rendering in this position
	 */

	public int getColor(IBlockState state, IBlockAccess worldIn, BlockPos pos, int tintIndex);
}
