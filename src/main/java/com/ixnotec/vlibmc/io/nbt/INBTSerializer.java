/*
 * Saves an object's state to a CompoundTag and restores it from one.
 */
package com.ixnotec.vlibmc.io.nbt;

import net.minecraft.nbt.CompoundTag;

public interface INBTSerializer {

	CompoundTag serializeNBT();
	
	void deserializeNBT(CompoundTag nbt);
}
