/*
 * Callback contract with a single no-argument onDrop method.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

public interface IOnDrop {
    void onDrop();
}
