/*
 * Lets a block entity handle use by a player, with a per-entity canUse check and a use method that
 * returns the InteractionResult.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface IOnUse {

    /***
     * Allows for tile specific "canUse".
     */
    default boolean canUse(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitVec) {
        // Defaults to allowing every use, so implementers override this only when they need to
        // refuse some.
        return true;
    }

    InteractionResult use(BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand hand, BlockHitResult hitVec);
}
