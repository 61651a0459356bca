/*
 * Per-tick callback contract: the ticker built by VLTickingBlockEntityType calls tick on an entity
 * and passes that same entity back as the last, fully typed argument.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface IBlockEntityTick<ENTITY extends BlockEntity & IBlockEntityTick> {

    void tick(Level level, BlockPos blockPos,  BlockState blockState, ENTITY blockEntity);

}
