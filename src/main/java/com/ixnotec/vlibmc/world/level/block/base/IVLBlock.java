package com.ixnotec.vlibmc.world.level.block.base;

/**
 * Marks the blocks that ICommonAssetRegistry.regBlock takes.
 */
public interface IVLBlock {

}
