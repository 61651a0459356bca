package com.ixnotec.vlibmc.workspace.testnet;

import com.ixnotec.vlibmc.ui.menu.VLBEContainerMenu;
import com.ixnotec.vlibmc.ui.menu.VLSlot;
import com.ixnotec.vlibmc.workspace.VLWorkspace;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ScreenedEntityBlockMenu extends VLBEContainerMenu<ScreenedBlockEntity> {


    /**
     * Builds the menu from a FriendlyByteBuf. The other constructor takes the block entity directly,
     * and both use SCREENED_MENU_TYPE.
     */
    public ScreenedEntityBlockMenu(int windowId, Inventory inventory, FriendlyByteBuf data) {
        super(VLWorkspace.SCREENED_MENU_TYPE.get(), windowId, inventory, data);
    }

    public ScreenedEntityBlockMenu(int windowId, Inventory inventory, ScreenedBlockEntity blockEntity) {
        super(VLWorkspace.SCREENED_MENU_TYPE.get(), windowId, inventory, blockEntity);
    }

    @Override
    protected void setupContainer() {
        // Three slots 20 px apart at x 10, 30 and 50, all at y 20. The indices must stay below the
        // container size of 3.
        this.method_7621(new VLSlot(blockEntity.container, 0, 10, 20));
        this.method_7621(new VLSlot(blockEntity.container, 1, 30, 20));
        this.method_7621(new VLSlot(blockEntity.container, 2, 50, 20));
        // The player inventory sits at y 60, below the slot row.
        this.addPlayerInventory(8, 60);
    }

    /**
     * Requires a living player, a block entity that has not been removed, and a player within
     * eight blocks of it.
     */
    public boolean method_7597(Player player) {
        return player.method_5805()
                && !blockEntity.method_11015()
                && player.method_5649(blockEntity.method_11016().method_10263() + 0.5D,
                        blockEntity.method_11016().method_10264() + 0.5D,
                        blockEntity.method_11016().method_10260() + 0.5D) <= 64.0D;
    }


}
