package com.ixnotec.vlibmc.world.item.base.color;

import com.ixnotec.vlibmc.world.level.block.base.color.IProvideBlockColor;
import com.ixnotec.vlibmc.world.level.block.base.color.IProvideBlockColorWithEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

/**
 * The item colour registered for the items of colourable blocks.
 */
public class ItemColor {

    /**
     * The block's colour at its default state, outside a level; -1 (no tint) for any other item and
     * for a block whose colour comes from its block entity, which an item does not have.
     */
    public static final net.minecraft.client.color.item.ItemColor GENERIC = (stack, channel) -> {
        if (stack.m_41720_() instanceof BlockItem item && item.m_40614_() instanceof IProvideBlockColor block && !(block instanceof IProvideBlockColorWithEntity)) {
            return block.getColor(null, ((Block) block).m_49966_(), null, channel);
        }
        return -1;
    };

}
