/*
 * Supplies a default getColor that reads a block's per-channel tint from the block entity at the
 * position, returning 0 when that entity is not an IColorProviderEntity.
 */
package com.ixnotec.vlibmc.world.level.block.base.color;

import com.ixnotec.vlibmc.world.level.blockentity.base.color.IColorProviderEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface IProvideBlockColorWithEntity extends IProvideBlockColor {

    @Override
    default int getColor(BlockAndTintGetter reader, BlockState blockState, BlockPos pos, int channel) {
        BlockEntity blockEntity = reader.method_8321(pos);

        if(blockEntity instanceof IColorProviderEntity) {
            return ((IColorProviderEntity) blockEntity).getColor(channel);
        }
        // Callers cannot tell this fallback apart from a provider that stores 0.
        return 0;
    }

}
