/*
 * Copy contract; copyWithValidators falls back to a plain copy unless overridden.
 */
package com.ixnotec.vlibmc.world.container.item.base;

public interface ICopyableContainer<INVENTOY_TYPE extends IContainer> {
    INVENTOY_TYPE copy(boolean withData);
    default INVENTOY_TYPE copyWithValidators(boolean withData) {
        return this.copy(withData);
    }
}
