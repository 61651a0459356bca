/*
 * Defines an abstract block with six boolean connection flags, one per direction, each true when
 * the neighbour on that side is this same block. The constructor sets every flag false in the
 * default state, and the state container declares the six flags. func_176221_a recomputes the
 * flags from the world on each call, while func_176201_c maps every state to 0, so the flags are
 * never stored and always come from the neighbours. The item form gets an inventory model at index
 * 0.
 */
package com.ixnotec.vlib.legacy.block;

import com.ixnotec.vlib.lib.block.VLBlock;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;

public abstract class VLBlockConnected extends VLBlock {

	public static final PropertyBool CONNECTED_DOWN = PropertyBool.func_177716_a("connected_down");
	public static final PropertyBool CONNECTED_UP = PropertyBool.func_177716_a("connected_up");
	public static final PropertyBool CONNECTED_NORTH = PropertyBool.func_177716_a("connected_north");
	public static final PropertyBool CONNECTED_SOUTH = PropertyBool.func_177716_a("connected_south");
	public static final PropertyBool CONNECTED_WEST = PropertyBool.func_177716_a("connected_west");
	public static final PropertyBool CONNECTED_EAST = PropertyBool.func_177716_a("connected_east");

	public VLBlockConnected(Material mat) {
		super(mat);
		// Starts from the container's base state; every flag set here is one of the six declared
		// in func_180661_e.
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(CONNECTED_DOWN, Boolean.FALSE)
				.func_177226_a(CONNECTED_EAST, Boolean.FALSE).func_177226_a(CONNECTED_NORTH, Boolean.FALSE)
				.func_177226_a(CONNECTED_SOUTH, Boolean.FALSE).func_177226_a(CONNECTED_UP, Boolean.FALSE)
				.func_177226_a(CONNECTED_WEST, Boolean.FALSE));
	}

	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(this), 0,
				new ModelResourceLocation(this.getRegistryName(), "inventory"));
	}

	/**
	 * Each direction is checked on its own, e.g. same-block neighbours above and to the north give
	 * a state where only connected_up and connected_north are true.
	 */
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos position) {
		return state.func_177226_a(CONNECTED_DOWN, isSideConnectable(world, position, EnumFacing.DOWN))
				.func_177226_a(CONNECTED_EAST, isSideConnectable(world, position, EnumFacing.EAST))
				.func_177226_a(CONNECTED_NORTH, isSideConnectable(world, position, EnumFacing.NORTH))
				.func_177226_a(CONNECTED_SOUTH, isSideConnectable(world, position, EnumFacing.SOUTH))
				.func_177226_a(CONNECTED_UP, isSideConnectable(world, position, EnumFacing.UP))
				.func_177226_a(CONNECTED_WEST, isSideConnectable(world, position, EnumFacing.WEST));
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { CONNECTED_DOWN, CONNECTED_UP, CONNECTED_NORTH,
				CONNECTED_SOUTH, CONNECTED_WEST, CONNECTED_EAST });
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Returns 0 for every state, so a placed block carries no connection data of its own.
		return 0;
	}

	private boolean isSideConnectable(IBlockAccess world, BlockPos pos, EnumFacing side) {
		// A null position or side counts as not connected instead of throwing; the world itself is
		// not checked for null.
		if (pos == null || side == null) {
			return false;
		} else {
			IBlockState state = world.func_180495_p(pos.func_177972_a(side));
			if (state == null) {
				return false;
			}
			// Compares block identity, so the block connects only to this very block object, not
			// to other blocks of the same class.
			return state.func_177230_c() == this; // Connect if the block is the same
		}
	}

}
