/*
 * Callback that receives the new Direction when an implementer's facing changes.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.Direction;

public interface IFacingChanged {

    void facingChanged(Direction direction);

}
