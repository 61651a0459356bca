/*
 * Lets a block entity decide whether its menu may open and then build that menu, typed by both the
 * menu class and the block entity class.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.ui.menu.VLContainerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public interface IProvideMenu<CONTAINER extends VLContainerMenu, BET extends BlockEntity> {

    default boolean shouldOpenGui(BlockState currentState, Level level, BlockPos blockPos, Player player, InteractionHand handIn, BlockHitResult blockHitResult) {
        // Defaults to allowing the menu for every interaction; override to refuse based on state,
        // player, hand or hit.
        return true;
    }

    /**
     * May return null, so callers must handle the case where no menu is created.
     */
    @Nullable
    CONTAINER createMenu(int windowId, Inventory playerInventory, Player playerEntity, BET tileEntity);

}
