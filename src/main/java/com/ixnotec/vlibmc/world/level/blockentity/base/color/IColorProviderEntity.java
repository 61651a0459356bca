/*
 * Lets a block entity report a color value for each channel.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.color;

import com.ixnotec.vlibmc.world.base.IProvideColorChannels;

public interface IColorProviderEntity extends IProvideColorChannels {

    int getColor(int channel);

}
