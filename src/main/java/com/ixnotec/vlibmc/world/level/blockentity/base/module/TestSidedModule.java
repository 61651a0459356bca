/*
 * Sided ticker whose server tick override only calls the inherited one, so it behaves exactly like
 * SidedTickerModule.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TestSidedModule extends SidedTickerModule {

    @Override
    public void moduleServerTick(Level world, BlockPos p, BlockState state) {
        super.moduleServerTick(world, p, state);
    }
}
