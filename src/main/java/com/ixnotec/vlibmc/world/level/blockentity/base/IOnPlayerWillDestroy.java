/*
 * Callback that receives the Player about to destroy the block.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.world.entity.player.Player;

public interface IOnPlayerWillDestroy {

    void onPlayerWillDestroy(Player player);

}
