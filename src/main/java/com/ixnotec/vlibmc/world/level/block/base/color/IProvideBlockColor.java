package com.ixnotec.vlibmc.world.level.block.base.color;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block that gives its own tint per colour channel; BlockColor.GENERIC asks it.
 */
public interface IProvideBlockColor {

    /**
     * reader and pos are null when the block is tinted outside a level, as for its item.
     */
    int getColor(BlockAndTintGetter reader, BlockState blockState, BlockPos pos, int channel);

}
