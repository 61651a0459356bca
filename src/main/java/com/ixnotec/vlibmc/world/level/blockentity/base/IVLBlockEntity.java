/*
 * Combines NBT data handling, placer tracking and syncing into one block entity contract.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlibmc.world.base.ISyncable;
import com.ixnotec.vlibmc.world.level.blockentity.base.nbt.IHandleNBTData;

public interface IVLBlockEntity extends IHandleNBTData, IOnPlacedBy, ISyncable {

}
