package com.ixnotec.vlibmc.world.item.base;

import com.ixnotec.vlibmc.VLibMC;

import net.minecraft.world.item.Item;

/**
 * Item properties made by the loader's IWorldUtil, so that loader-specific settings apply.
 */
public class ItemProps {

    public Item.Properties getItemProperties() {
        return VLibMC.getWorldUtil().createItemProperties();
    }

}
