package com.ixnotec.vlib.lib.util;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Implementations keep readFromNBT and writeToNBT symmetric, so data written to a compound can be
 * read back from it. T is only the return type of readFromNBT.
 */
public interface INBTHandler<T> {

	/**
	 * <h3>{@link INBTHandler#readFromNBT(NBTTagCompound)}</h3>
	 *
	 * <h4>Description:</h4>
	 * Reads data from an NBTTagCompound to set the data in the object
	 *
	 * <h4>Use Case:</h4>
	 * Read and write, though different, functions will and often should be related.
	 * Meaning that the data read should be the same data that is written and the data written should be the data read.
	 *
	 * @param data a reference to the nbt compound to read data from
	 */
	T readFromNBT(NBTTagCompound data);

	/**
	 * <h3>{@link INBTHandler#writeToNBT(NBTTagCompound)}</h3>
	 *
	 * <h4>Description:</h4>
	 * Write data to an NBT tag compound
	 *
	 * <h4>Use Case:</h4>
	 * Read and write, though different, functions will and should often be related.
	 * Meaning that the data written should be the data read and the data read should be the data written.
	 *
	 * @param data a reference to the nbt compound to write data to
	 */
	NBTTagCompound writeToNBT(NBTTagCompound data);
}
