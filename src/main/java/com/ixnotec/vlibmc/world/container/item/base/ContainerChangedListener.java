package com.ixnotec.vlibmc.world.container.item.base;

import net.minecraft.world.Container;

/**
 * Receives the changed container. MultiItemContainer passes itself before each slot edit.
 */
@FunctionalInterface
public interface ContainerChangedListener {
    <T extends Container & IItemContainer> void containerChanged(T container);

}
