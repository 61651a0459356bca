/*
 * Test block whose block entity is a ScreenedBlockEntity and whose ticker hands each tick to that
 * block entity's own tick method. The ticker is supplied for every level and type passed in, with
 * no client or server split.
 */
package com.ixnotec.vlibmc.workspace.testnet;

import com.ixnotec.vlibmc.world.level.block.VLEntityBlock;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;
import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

import org.jetbrains.annotations.Nullable;

public class ScreenedEntityBlock extends VLEntityBlock {

    public ScreenedEntityBlock() {
        super(new BlockProps(Material.field_15953));
    }

    /**
     * The cast means any block entity here that does not implement IBlockEntityTick throws a
     * ClassCastException on its first tick.
     */
    @Override
    protected <T extends BlockEntity> BlockEntityTicker<T> createTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        return (tickLevel, tickPos, tickState, blockEntity) -> {
            ((IBlockEntityTick) blockEntity).tick(tickLevel, tickPos, tickState, blockEntity);
        };
    }

    /**
     * Creates a new ScreenedBlockEntity for the given position and state each time the block needs
     * one.
     */
    @Nullable
    public BlockEntity method_10123(BlockPos pos, BlockState state) {
        return new ScreenedBlockEntity(pos, state);
    }
}
