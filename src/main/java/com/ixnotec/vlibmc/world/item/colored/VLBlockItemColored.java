package com.ixnotec.vlibmc.world.item.colored;

import com.ixnotec.vlibmc.world.item.VLBlockItem;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;

import net.minecraft.world.level.block.Block;

/**
 * The item of a block that provides its colour; ItemColor.GENERIC tints it like the block. The
 * registries hand over the block's props; the item keeps the default ItemProps.
 */
public class VLBlockItemColored extends VLBlockItem {

    public VLBlockItemColored(Block block, BlockProps props) {
        super(block);
    }

}
