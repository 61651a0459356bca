/*
 * Facing block that also owns a tile entity whose class is given at construction. The tile class
 * is registered under the block's registry name plus ".tile", instances are built by reflection
 * when the world asks for one, and after placement the block's facing is copied into the tile
 * through IFacingTile.
 */
package com.ixnotec.vlib.lib.block.facing.te;

import com.ixnotec.vlib.lib.block.facing.VLBlockFacing;
import com.ixnotec.vlib.lib.init.IRegisterTile;
import com.ixnotec.vlib.lib.tile.VLTileOwned;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public abstract class VLBlockFacingTile extends VLBlockFacing implements ITileEntityProvider, IRegisterTile {
	
	
	/**
	 * Needs an accessible no-argument constructor, because tiles are built with newInstance.
	 */
	protected Class<? extends VLTileOwned> te;

	public VLBlockFacingTile(String blockName, Material mat, Class<? extends VLTileOwned> te) {
		super(blockName, mat);
		this.te = te;
		// A tile class lacking IFacingTile is only reported with a printed trace and still
		// accepted, and such tiles never receive their facing on placement.
		if (!IFacingTile.class.isAssignableFrom(this.te)) {
			Exception e = new Exception("Tile Class: " + te + " does not implement IFacingTile, Tile may not operate correctly. Block: " + this.getModNamespace() + ":" +blockName);
			e.printStackTrace();
		}
	}

	@Override
	public void registerTile() {
		// Dereferences the registry name, so the block must be named before this is called.
		GameRegistry.registerTileEntity(te, new ResourceLocation(this.getRegistryName().toString() + ".tile"));
	}

	@Override
	public final TileEntity func_149915_a(World worldIn, int meta) {
		try {
			// If reflection fails, the trace is printed and null is returned.
			return te.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		
		// This local hides the field of the same name, which holds the tile class rather than an
		// instance.
		TileEntity te = worldIn.func_175625_s(pos);
		// A missing tile fails this check because null is never an instance, and the facing is
		// pushed before the parent call runs.
		if (te instanceof IFacingTile)
		{
			((IFacingTile) te).setFacing(this.getFacingFromState(state));
		}
		
		super.func_180633_a(worldIn, pos, state, placer, stack);
	}

}
