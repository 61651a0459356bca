package com.ixnotec.vlibmc.world.level.blockentity.base.color;

import com.ixnotec.vlibmc.world.base.IProvideColorChannels;

/**
 * Read side only; setting colors is added by IColorableBlockEntity.
 */
public interface IProvideBlockEntityColor extends IProvideColorChannels {
    /**
     * int getColor(int);
     * <p>
     * Returns an int of color
     * <p>
     * This may be an invisible color such as (0x00000000) intentionally
     */
    int getColor(int channel);
}
