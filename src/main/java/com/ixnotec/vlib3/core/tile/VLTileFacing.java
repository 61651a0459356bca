/*
 * A tile that adds a facing, NORTH by default, to the save data of every category except
 * ITEMSTACK, in both saving and loading.
 */
package com.ixnotec.vlib3.core.tile;

import com.ixnotec.vlib3.core.tile.addon.ITileFacing;
import com.ixnotec.vlib3.core.tile.addon.ITileSaveData;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

public class VLTileFacing extends VLTile implements ITileFacing {

	protected EnumFacing facing = EnumFacing.NORTH;
	
	@Override
	public void setFacing(EnumFacing facing) {
		this.facing = facing;
	}

	@Override
	public NBTTagCompound saveTileData(NBTTagCompound nbt, SaveDataCat saveDataCat) {
		super.saveTileData(nbt, saveDataCat);
		if (saveDataCat == ITileSaveData.SaveDataCat.ITEMSTACK) return nbt;
		// The facing is stored as its enum ordinal, so NORTH is written as 2.
		nbt.func_74768_a("facing", this.facing.ordinal());
		return nbt;
	}

	@Override
	public void loadTileData(NBTTagCompound nbt, SaveDataCat saveDataCat) {
		super.loadTileData(nbt, saveDataCat);
		if (saveDataCat == ITileSaveData.SaveDataCat.ITEMSTACK) return;
		// Converts the stored index back through EnumFacing.func_82600_a, so it must match the
		// ordinal written in saveTileData.
		this.facing = EnumFacing.func_82600_a(nbt.func_74762_e("facing"));
	}
	
	
	
}
