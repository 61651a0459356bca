/*
 * Reads a T from an NBT compound and writes state into a supplied compound, returning a compound.
 */
package com.ixnotec.vliblegacy.util.io;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTHandler<T> {
	
	
	T readFromNBT(NBTTagCompound tag);
	
	NBTTagCompound writeToNBT(NBTTagCompound tag);
	
	
}
