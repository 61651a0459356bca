package com.ixnotec.vliblegacy.util.io;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Gives an easy interface to use for objects wishing to save to NBT Data.
 *
 */
public interface INBTSerializer {
	
	public NBTTagCompound serializeNBT();
	
	public void deserializeNBT(NBTTagCompound tag);
	
}
