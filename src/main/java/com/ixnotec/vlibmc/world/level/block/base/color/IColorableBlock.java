package com.ixnotec.vlibmc.world.level.block.base.color;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A block whose colour per channel can be set at a position.
 */
public interface IColorableBlock {

    void setColor(Level level, BlockState blockState, BlockPos pos, int channel, int color);

}
