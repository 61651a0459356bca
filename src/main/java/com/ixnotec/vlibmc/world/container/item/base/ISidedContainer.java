/*
 * Container with a facing direction and a per-side config, usable as a WorldlyContainer.
 */
package com.ixnotec.vlibmc.world.container.item.base;

import com.ixnotec.vlibmc.world.container.item.config.SidedConfigWL;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;

public interface ISidedContainer extends IContainer, WorldlyContainer {
    Direction getFacing();
    SidedConfigWL getConfig();
}
