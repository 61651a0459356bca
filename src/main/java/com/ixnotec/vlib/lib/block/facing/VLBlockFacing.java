/*
 * Block base whose state holds one of six directions, stored in metadata as that direction's index
 * and chosen at placement from the clicked side. Reading and writing the state use the same index,
 * so the value round-trips: metadata 3 reads as south, and a south state writes 3.
 */
package com.ixnotec.vlib.lib.block.facing;

import com.ixnotec.vlib.lib.block.VLBlockStandard;

import javax.annotation.Nonnull;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class VLBlockFacing extends VLBlockStandard {

	/**
	 * Static, so every subclass builds its state container from this same property object.
	 */
	public static PropertyDirection FACING = PropertyDirection.func_177714_a("facing");

	public VLBlockFacing(String blockName, Material mat) {
		super(blockName, mat);
	}

	@Override
	public @Nonnull IBlockState func_176203_a(int meta) {
		// Indices 0 to 5 map to down, up, north, south, west, east.
		EnumFacing enumfacing = EnumFacing.func_82600_a(meta);
		return func_176223_P().func_177226_a(FACING, enumfacing);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(FACING).func_176745_a();
	}

	public EnumFacing getFacingFromState(IBlockState state) {
		return state.func_177229_b(FACING);
	}

	@Override
	public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		// Uses the side of the block that was clicked, so placing onto the top face of a block
		// gives UP.
		return this.func_176223_P().func_177226_a(FACING, facing);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { FACING });
	}
}
