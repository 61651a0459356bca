package com.ixnotec.vliblegacy.client.gui;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Contract for reading and writing GUI object state to NBT compound tags.
 */
public interface IGuiSaveLoad {

	public void readFromNBT(NBTTagCompound tag);
	public NBTTagCompound writeToNBT(NBTTagCompound tag);
	
}
