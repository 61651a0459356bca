/*
 * Test screen for the screened block menu that adds a background box and a title label. Side
 * configuration and closing when the block entity is gone come from the base screen.
 */
package com.ixnotec.vlibmc.workspace.testnet;

import com.ixnotec.vlibmc.ui.client.VLBEScreen;
import com.ixnotec.vlibmc.ui.client.screen.element.box.SizableBGElement;
import com.ixnotec.vlibmc.ui.client.screen.element.text.LabelElement;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ScreenedEntityBlockScreen extends VLBEScreen<ScreenedBlockEntity, ScreenedEntityBlockMenu> {

    public ScreenedEntityBlockScreen(ScreenedEntityBlockMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void addElements() {
        // The background is anchored at the screen origin, 0 by 0.
        this.addElement(new SizableBGElement("bg", StandardThemeAssets.GSB_VANILLA_CONTAINER), 0, 0);

        // Half of the image width. For example, a width of 176 puts the title at x 88.
        int tx = this.getSizeX() / 2;
        // The title sits 4 units below the top edge.
        int ty = 4;

        // Uses the screen's title text with the theme's container title colour.
        LabelElement titleLabel = new LabelElement("title", this.field_22785, StandardThemeAssets.COL_CONTAINER_TITLE_TEXT);
        this.addElement(titleLabel, tx, ty);


    }
}
