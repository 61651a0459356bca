/*
 * Client-side block tint handler that asks the block being rendered for its own color.
 */
package com.ixnotec.vliblegacy.block.color;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Talks to an IBlockColorable to get the proper color
 */
@SideOnly(Side.CLIENT)
public class VLBlockColor implements IBlockColor {


	@Override
	public int func_186720_a(IBlockState state, @Nullable IBlockAccess worldIn, @Nullable BlockPos pos, int tintIndex) {
		// Blocks implementing IBlockColorable supply the tint for every tintIndex. Any other block
		// gets the fixed fallback value 1231231. worldIn and pos are passed through unchanged and
		// may be null.
		return (state.func_177230_c() instanceof IBlockColorable) ? ((IBlockColorable)state.func_177230_c()).getColor(state, worldIn, pos, tintIndex): 1231231;
	}

}
