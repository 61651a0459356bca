package com.ixnotec.vlibmc.world.level.blockentity.base.module.base;

/**
 * Marks a block entity whose ticking and data are handled by a Module.
 */
public interface IModularBlockEntity {

}
