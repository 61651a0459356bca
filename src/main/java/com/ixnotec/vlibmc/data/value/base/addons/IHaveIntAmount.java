/*
 * Exposes an integer amount through a single requestAmount method.
 */
package com.ixnotec.vlibmc.data.value.base.addons;

public interface IHaveIntAmount {

    int requestAmount();
}
