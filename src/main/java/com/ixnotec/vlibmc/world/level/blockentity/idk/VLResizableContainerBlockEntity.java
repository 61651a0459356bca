package com.ixnotec.vlibmc.world.level.blockentity.idk;

import com.ixnotec.vlibmc.world.level.blockentity.VLContainerBlockEntity;
import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A ticking container block entity for containers that change size (ResizableContainer): on the
 * server, a tick after the container changed sends it to the clients.
 */
public class VLResizableContainerBlockEntity extends VLContainerBlockEntity implements IBlockEntityTick<VLResizableContainerBlockEntity> {

    public VLResizableContainerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    @Override
    public void tick(Level level, BlockPos pos, BlockState state, VLResizableContainerBlockEntity blockEntity) {
        if(!level.m_5776_() && this.container != null && this.container.isDirty()) {
            this.sync();
            this.container.clean();
        }
    }

}
