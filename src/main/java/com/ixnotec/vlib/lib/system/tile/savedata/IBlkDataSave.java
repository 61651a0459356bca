package com.ixnotec.vlib.lib.system.tile.savedata;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A block that has this interface can store data from the {@link ITleDataSave} tile into an itemstack
 * and load it back from the itemstack into the tile.
 */
public interface IBlkDataSave {

    default void serializePersistentTileNBT(IBlockAccess world, BlockPos pos, ItemStack stack) {
        TileEntity tile = world.func_175625_s(pos);
        // If there is no tile here, or it does not implement ITleDataSave, the stack is left
        // unchanged.
        if(tile instanceof ITleDataSave) {
            // A new compound is used so the stack gets only the keys the tile itself writes.
            NBTTagCompound nbt = new NBTTagCompound();
            ((ITleDataSave) tile).saveTileData(nbt);
            stack.func_77982_d(nbt);
        }
    }

    default void deserializePersistentTileNBT(World world, BlockPos pos, ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        // A stack without a tag leaves the tile's current data in place.
        if(nbt == null) return;
        TileEntity tile = world.func_175625_s(pos);
        if(tile instanceof ITleDataSave) {
            ((ITleDataSave) tile).loadTileData(nbt);
        }
    }

}
