/*
 * Places its block with item properties built from an ItemProps; the one-argument constructor uses
 * a default ItemProps.
 */
package com.ixnotec.vlibmc.world.item;

import com.ixnotec.vlibmc.world.item.base.ItemProps;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The item that places a block registered through ICommonAssetRegistry.regBlock.
 */
public class VLBlockItem extends BlockItem {

    public VLBlockItem(Block block) {
        this(block, new ItemProps());
    }

    public VLBlockItem(Block block, ItemProps props) {
        super(block, props.getItemProperties());
    }

}
