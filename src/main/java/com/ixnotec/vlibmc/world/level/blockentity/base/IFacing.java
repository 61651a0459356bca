/*
 * Lets a block entity report the Direction it currently faces.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.Direction;

public interface IFacing {

    Direction getFacing();

}
