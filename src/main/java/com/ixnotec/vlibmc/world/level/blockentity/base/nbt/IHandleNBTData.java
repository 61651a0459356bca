package com.ixnotec.vlibmc.world.level.blockentity.base.nbt;

/**
 * Saves and loads its own data.
 */
public interface IHandleNBTData extends ISaveNBTData, ILoadNBTData {
}
