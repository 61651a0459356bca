/*
 * Single-method callback; VLMultiContainer calls it with itself after each slot change.
 */
package com.ixnotec.vlibmc.world.container.item.base;

import net.minecraft.class_1263;

@FunctionalInterface
public interface InventoryChangedListener {
    public void containerChanged(class_1263 container);
}
