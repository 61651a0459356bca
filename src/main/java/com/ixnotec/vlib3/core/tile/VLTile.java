/*
 * A base tile entity that routes every save and load through saveTileData and loadTileData,
 * tagging each call with a category. The final methods func_145839_a and func_189515_b use TILE.
 * The update packet, its receipt, the update tag and its handling use CLIENT, so subclasses can
 * pick per category which fields they write. Subclasses extend those two hooks rather than the
 * final methods.
 */
package com.ixnotec.vlib3.core.tile;

import com.ixnotec.vlib3.core.tile.addon.ITileSaveData;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class VLTile extends TileEntity implements ITileSaveData {

	@Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound nbt = new NBTTagCompound();
        this.saveTileData(nbt, SaveDataCat.CLIENT);
        // The packet carries only the CLIENT category data, not the TILE data.
        return new SPacketUpdateTileEntity(this.field_174879_c, 1, nbt);
    }
 
    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        this.loadTileData(packet.func_148857_g(), SaveDataCat.CLIENT);
    }

	@Override
	public NBTTagCompound func_189517_E_() {
		NBTTagCompound updateTag = super.func_189517_E_();
		// Starting from the superclass tag keeps its base fields alongside the CLIENT data.
		this.saveTileData(updateTag, SaveDataCat.CLIENT);
		return updateTag;
	}
	
	@Override
	public void handleUpdateTag(NBTTagCompound tag) {
		super.handleUpdateTag(tag);
		this.loadTileData(tag, SaveDataCat.CLIENT);
	}
	
	@Override
	public final void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.loadTileData(compound, SaveDataCat.TILE);
	}
	
	private void markForUpdate() {
		func_70296_d();
		IBlockState bs = field_145850_b.func_180495_p(field_174879_c);
		field_145850_b.func_184138_a(field_174879_c, bs, bs, 0x03);
	}
	
	@Override
	public final NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		return this.saveTileData(compound, SaveDataCat.TILE);
	}

	@Override
	public NBTTagCompound saveTileData(NBTTagCompound nbt, SaveDataCat saveDataCat) {
		// The default hooks write and read nothing. Subclasses call super first, as VLTileFacing
		// does.
		return nbt;
	}

	@Override
	public void loadTileData(NBTTagCompound nbt, SaveDataCat saveDataCat) {
		
	}

}
