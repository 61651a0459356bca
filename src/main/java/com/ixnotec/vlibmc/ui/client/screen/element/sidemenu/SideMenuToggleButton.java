/*
 * Two-state side-menu toggle built on a sequence button whose index 0 shows the off icon and index
 * 1 the on icon. The constructor takes an ID from the given ToggleMenuSet and then joins that set.
 * Each accepted click runs the on or off action that matches the index the superclass leaves after
 * the click.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu;

import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlibmc.ui.client.screen.element.box.SizableBGElement;
import com.ixnotec.vlibmc.ui.client.screen.element.button.SequenceButton;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.StandardThemeAssets;

public class SideMenuToggleButton extends SequenceButton {

    protected Action toggleOnAction;
    protected Action toggleOffAction;

    public SideMenuToggleButton(ToggleMenuSet set, AssetID on, AssetID off, Action toggleOnAction, Action toggleOffAction) {
        // nextID is read before this button is added to set.buttons on the next line, so the first
        // button in the set named slots gets slots.0; swapping the two lines would shift every ID
        // by one.
        super(set.nextID(), 12, 12, 8, 8, off, on);
        set.buttons.add(this);
        this.toggleOnAction = toggleOnAction;
        this.toggleOffAction = toggleOffAction;
    }

    @Override
    public void addElements() {
        // Supplies four theme backgrounds for the button's states, each with ID bg at offset 0,0.
        addElementEach(
                new SizableBGElement("bg", StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_ENA),
                new SizableBGElement("bg", StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_DIS),
                new SizableBGElement("bg", StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_HOV),
                new SizableBGElement("bg", StandardThemeAssets.GSB_VANILLA_MAIN_BUTTON_SEL), 0, 0
        );
    }

    @Override
    public boolean emouseClicked(double mouseX, double mouseY, int mouseButton) {
        boolean b = super.emouseClicked(mouseX, mouseY, mouseButton);
        if (b) {
            // The index is read after super has handled the click, so index 1 runs the on action
            // and index 0 the off action; any other index runs neither.
            if (getIndex() == 1) toggleOnAction.execute();
            else if (getIndex() == 0) toggleOffAction.execute();
        }
        return b;
    }
}
