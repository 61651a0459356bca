/*
 * Holds a column of side-menu buttons that other elements add at run time rather than in
 * addElements. Each register call builds a button, appends it, then appends a 12 by 4 spacer named
 * after the button's ID, so buttons and spacers alternate down the column. Two toggle sets are
 * kept under integer keys, and slot toggles draw their IDs from the set stored under SLOT_TOGGLES.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu;

import com.google.common.collect.Maps;
import com.ixnotec.vlib.util.logic.lambda.Action;
import com.ixnotec.vlibmc.ui.client.screen.element.container.ColumnContainerElement;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;

import java.util.Map;

public class SideMenuContainer extends ColumnContainerElement {

    /**
     * Keys into toggleButtonSets; the constructor fills both keys, so a lookup by either one finds
     * a set.
     */
    public static final int DEFAULT_TOGGLES = 0;
    public static final int SLOT_TOGGLES = 1;

    protected Map<Integer, ToggleMenuSet> toggleButtonSets;

    public SideMenuContainer(String id) {
        super(id);
        toggleButtonSets = Maps.newHashMap();
        toggleButtonSets.put(DEFAULT_TOGGLES, new ToggleMenuSet("default"));
        toggleButtonSets.put(SLOT_TOGGLES, new ToggleMenuSet("slots"));
    }

    @Override
    public void addElements() { }

    public SideMenuToggleButton registerSlotToggle(AssetID onIcon, AssetID offIcon, Action toggleOnAction, Action toggleOffAction) {
        ToggleMenuSet set = toggleButtonSets.get(SLOT_TOGGLES);
        SideMenuToggleButton b = new SideMenuToggleButton(set, onIcon, offIcon, toggleOnAction, toggleOffAction);
        this.addElement(b);
        addSpace(b.getID());
        return b;
    }

    public SideMenuButton registerButton(AssetID icon, Action clicked) {
        // The name is elements.size() at the moment of registration, so it depends on how many
        // children were added before this call.
        SideMenuButton b = new SideMenuButton("" + elements.size(), icon, clicked);
        this.addElement(b);
        addSpace(b.getID());
        return b;

    }



    @Override
    public boolean livesOutsideContainer() {
        return true;
    }

    /**
     * Adds an empty fixed 12 by 4 element as a vertical gap; its ID is the button's ID plus
     * _space, which keeps spacer IDs apart from button IDs.
     */
    protected void addSpace(String id) {
        this.addElement(new FixedContainerElement(id + "_space", 12, 4) {
            @Override
            public void addElements() {

            }
        });
    }

}
