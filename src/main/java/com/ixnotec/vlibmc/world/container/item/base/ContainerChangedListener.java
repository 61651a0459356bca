/*
 * Callback through which a container reports, passing itself, that its contents changed.
 */
package com.ixnotec.vlibmc.world.container.item.base;

@FunctionalInterface
public interface ContainerChangedListener {
    void containerChanged(IContainer container);

}
