/*
 * Records which player placed a block, taking a Player and returning a PlayerID.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlibmc.protection.PlayerID;

import net.minecraft.world.entity.player.Player;

public interface IOnPlacedBy {

	void onPlacedBy(Player placedBy);

	PlayerID getPlacedBy();

}
