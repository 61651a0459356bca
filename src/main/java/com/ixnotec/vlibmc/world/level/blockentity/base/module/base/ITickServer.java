package com.ixnotec.vlibmc.world.level.blockentity.base.module.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A module's tick on the server side.
 */
@FunctionalInterface
public interface ITickServer {

    void moduleServerTick(Level level, BlockPos pos, BlockState state);

    /**
     * The tick that does nothing; static, so a module implementing all three sides has no clash.
     */
    static void empty(Level level, BlockPos pos, BlockState state) {}

}
