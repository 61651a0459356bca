package com.ixnotec.vlibmc.world.level.block.base;

/**
 * A block that keeps the BlockProps it was made with; the registries read them for its item.
 */
public interface IProvideBlockProps {

    BlockProps getBlockProps();

}
