package com.ixnotec.vlibmc.world.level.block.base;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * A block that makes its own item; the registries use it in place of VLBlockItem.
 */
public interface IProvideCustomBlockItem {

    BlockItem createBlockItem(Block block);

}
