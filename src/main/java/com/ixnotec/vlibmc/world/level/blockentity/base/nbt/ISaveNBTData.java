package com.ixnotec.vlibmc.world.level.blockentity.base.nbt;

import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;

import net.minecraft.nbt.CompoundTag;

/**
 * Writes its data into the given tag for the kind of save asked for and returns the tag.
 */
@FunctionalInterface
public interface ISaveNBTData {
    CompoundTag save(CompoundTag nbt, SaveDataType type);
}
