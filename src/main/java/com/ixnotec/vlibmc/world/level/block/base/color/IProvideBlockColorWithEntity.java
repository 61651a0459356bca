package com.ixnotec.vlibmc.world.level.block.base.color;

import com.ixnotec.vlibmc.world.level.blockentity.base.color.IColorProviderEntity;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Block color read per channel from the block entity at the given position.
 */
public interface IProvideBlockColorWithEntity extends IProvideBlockColor {

    @Override
    default int getColor(class_1920 reader, class_2680 blockState, class_2338 pos, int channel) {
        class_2586 blockEntity = reader.method_8321(pos);

        if(blockEntity instanceof IColorProviderEntity) {
            return ((IColorProviderEntity) blockEntity).getColor(channel);
        }
        // Falls back to 0 when no IColorProviderEntity is present, so callers always get a value.
        return 0;
    }

}
