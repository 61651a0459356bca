package com.ixnotec.vlibmc.world.level.block.base.color;

import com.ixnotec.vlibmc.world.level.blockentity.base.color.IColorableBlockEntity;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Colorable block whose color lives in its block entity; the block state argument is not used.
 */
public interface IColorableBlockWithTile extends IColorableBlock {

    @Override
    default void setColor(class_1937 world, class_2680 blockState, class_2338 pos, int channel, int color) {
        class_2586 te = world.method_8321(pos);
        // Does nothing when the block entity at pos is missing or is not an IColorableBlockEntity.
        if(te instanceof IColorableBlockEntity) {
            ((IColorableBlockEntity) te).setColor(channel, color);
        }
    }

}
