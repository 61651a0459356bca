package com.ixnotec.vlibmc.world.container.item.base;

import com.ixnotec.vlibmc.world.container.IOMode;

import java.util.List;

/**
 * MultiItemContainer joins its containers' mode lists, so their lengths add up.
 */
public interface ISlotsModeProvider {

    /**
     * Gets containers slot mode
     */
    IOMode getSlotMode(int slot);

    /**
     * Gets containers slot modes
     */
    List<IOMode> getSlotModes();

}
