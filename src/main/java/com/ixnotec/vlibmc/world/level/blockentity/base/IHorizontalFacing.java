/*
 * Declares a facingChanged(Direction) callback with the same signature as IFacingChanged, as a
 * separate type.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.Direction;

public interface IHorizontalFacing {

    void facingChanged(Direction direction);

}
