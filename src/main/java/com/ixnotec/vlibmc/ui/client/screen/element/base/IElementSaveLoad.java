/*
 * Reads element state from, and writes it into, an NBT compound tag.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import net.minecraft.nbt.CompoundTag;

public interface IElementSaveLoad {

	public void load(CompoundTag nbt);

	public CompoundTag save(CompoundTag nbt);

}
