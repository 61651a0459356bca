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
     * Depends only on player.method_5805, with no check on the block entity.
     */
    public boolean method_7597(Player player) {
        return player.method_5805();
    }


}
