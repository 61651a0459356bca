/*
 * Supplies copies of an entity's container; the validator variant falls back to copyInventory with
 * the same withData flag.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlibmc.world.container.item.base.IContainer;

public interface IProvideInventoryCopy<INV_TYPE extends IContainer> {

    INV_TYPE copyInventory(boolean withData);

    /**
     * Version for ability to call validators etc
     */
    default INV_TYPE copyInventoryWithValidators(boolean withData){
        return this.copyInventory(withData);
    }

}
