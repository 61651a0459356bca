package com.ixnotec.vlibmc.world.level.blockentity.base.nbt;

import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import net.minecraft.nbt.CompoundTag;

/**
 * Reads its data back from a tag written by the matching ISaveNBTData.
 */
@FunctionalInterface
public interface ILoadNBTData {
    void load(CompoundTag nbt, SaveDataType type);
}
