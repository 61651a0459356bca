/*
 * Functional callback that runs one tick with the block's level, position and state, and declares
 * no static empty tick.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A module's tick on either side.
 */
@FunctionalInterface
public interface IModuleTick {

    void moduleTick(Level level, BlockPos pos, BlockState state);

}
