/*
 * Base screen for a container menu tied to a block entity. It reads the block entity from the menu
 * on construction and adds a side-configuration element after the other elements when that block
 * entity supports sided configuration. It also closes itself on update once the level no longer
 * holds a block entity at the stored position.
 */
package com.ixnotec.vlibmc.ui.client;

import com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.sideconfig.SidedConfigContainerElement;
import com.ixnotec.vlibmc.ui.menu.IVLBEContainerMenu;
import com.ixnotec.vlibmc.ui.menu.VLContainerMenu;
import com.ixnotec.vlibmc.world.container.item.config.ISidedConfigurable;
import com.ixnotec.vlibmc.world.level.blockentity.base.IVLBlockEntity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class VLBEScreen<BE extends BlockEntity & IVLBlockEntity, CONT extends VLContainerMenu & IVLBEContainerMenu<BE>> extends VLContainerScreen<CONT> {

    protected BE blockEntity;

    protected SidedConfigContainerElement sidedConfigButton;

    public VLBEScreen(CONT container, Inventory inventory, Component title) {
        super(container, inventory, title);
        // Fetched once here, so the screen keeps pointing at this instance for its whole life.
        this.blockEntity = container.getBlockEntity();
    }

    @Override
    protected void addElementsInternalPost() {
        super.addElementsInternalPost();

        // Only sided-configurable block entities get the element; for all others sidedConfigButton
        // stays null, which is why onCloseKeysPressed checks it.
        if (blockEntity instanceof ISidedConfigurable) {
            this.addElement(sidedConfigButton = new SidedConfigContainerElement("sided_config", this, this.field_2797, this.blockEntity, this.sideMenu), 0, 0);
        }

    }

    @Override
    public void onCloseKeysPressed() {
        // The close keys only turn off the side configuration view when the element exists;
        // otherwise they do nothing here.
        if (sidedConfigButton != null) {
            sidedConfigButton.disableConfig();
        }
    }

    @Override
    public void update() {
        super.update();
        // The null check comes first so the position lookup never runs on a missing block entity.
        // A null result from the level at that position means the block entity is gone, so the
        // screen closes.
        if (blockEntity == null || blockEntity.method_10997().method_8321(blockEntity.method_11016()) == null) {
            closeGui();
        }
    }
}
