/*
 * Gives colorable blocks a default setColor that forwards the channel and color to the block
 * entity at the position. If that entity does not implement IColorableBlockEntity, the call does
 * nothing.
 */
package com.ixnotec.vlibmc.world.level.block.base.color;

import com.ixnotec.vlibmc.world.level.blockentity.base.color.IColorableBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface IColorableBlockWithTile extends IColorableBlock {

    @Override
    default void setColor(Level world, BlockState blockState, BlockPos pos, int channel, int color) {
        BlockEntity te = world.method_8321(pos);
        if(te instanceof IColorableBlockEntity) {
            ((IColorableBlockEntity) te).setColor(channel, color);
        }
    }

}
