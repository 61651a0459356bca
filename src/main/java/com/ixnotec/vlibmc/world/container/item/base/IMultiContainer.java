/*
 * Container made from other containers whose combined slot ranges can be rebuilt.
 */
package com.ixnotec.vlibmc.world.container.item.base;

public interface IMultiContainer extends ISerializableContainer, IContainerProvider {

    void recalculateContainer();

}
