package com.ixnotec.vlibmc.io.nbt;

import net.minecraft.nbt.CompoundTag;

/**
 * Converts between a value of type T and a compound tag. writeToNBT returns the same tag it was
 * given, with the data added.
 */
public interface INBTHandler<T> {

	/**
	 * Default: no default<br>
	 * Override: use {@code nbt.getxxx(name)} to retrive values from nbt and return as output<br>
	 * @param nbt the compound tag to read data from
	 * @return the corresponding object that represents the read data 
	 */
	T readFromNBT(CompoundTag nbt);
	
	/**
	 * Default: no default<br>
	 * Override: use {@code nbt.putxxx(name, data)} to store object data and return tag<br>
	 * @param nbt the compound tag to write to
	 * @return the modified nbt with new data written to it
	 */
	CompoundTag writeToNBT(CompoundTag nbt);

}
