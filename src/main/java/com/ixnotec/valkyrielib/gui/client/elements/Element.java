package com.ixnotec.valkyrielib.gui.client.elements;

import com.ixnotec.valkyrielib.gui.client.VLGuiContainer;

/**
 * An interactable Element on a gui.
 */
public abstract class Element {

    protected VLGuiContainer gui;

    /**
     * Empty by default; override only when the element needs updating.
     */
    public void update() {

    }

    public abstract void onMouseClick(int mouseX, int mouseY);
}
