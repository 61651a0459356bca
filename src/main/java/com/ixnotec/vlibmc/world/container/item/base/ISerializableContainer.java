/*
 * Container that saves to NBT, copies as its own type and reports to an owner.
 */
package com.ixnotec.vlibmc.world.container.item.base;

import com.ixnotec.vlibmc.io.nbt.INBTSerializer;
import com.ixnotec.vlibmc.world.base.ISyncableOwned;

public interface ISerializableContainer extends IContainer, INBTSerializer, ICopyableContainer<ISerializableContainer>, ISyncableOwned {

}
