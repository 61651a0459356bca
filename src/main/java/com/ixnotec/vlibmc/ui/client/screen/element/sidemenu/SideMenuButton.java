/*
 * Side-menu icon button, fixed at 12 by 12, that runs a supplied action after a click the
 * inherited handler accepts.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu;

import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlibmc.ui.client.screen.element.button.IconButtonElement;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;

public class SideMenuButton extends IconButtonElement {

    protected Action onClicked;

    public SideMenuButton(String name, AssetID icon, Action onClicked) {
        super(name, 12, 12, icon);
        this.onClicked = onClicked;
    }

    @Override
    public boolean livesOutsideContainer() {
        return true;
    }

    @Override
    public boolean emouseClicked(double mouseX, double mouseY, int mouseButton) {
        // onClicked runs only when the superclass reports true, and that same result is returned
        // so the caller learns whether the click was consumed; a null action would throw here.
        boolean b = super.emouseClicked(mouseX, mouseY, mouseButton);
        if (b) {
            onClicked.execute();
        }
        return b;
    }

}
