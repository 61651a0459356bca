/*
 * Containers whose slot count can be changed; MultiItemContainer ignores the call.
 */
package com.ixnotec.vlibmc.world.container.item.base;

public interface IResizableContainer {
    void setSize(int size);
}
