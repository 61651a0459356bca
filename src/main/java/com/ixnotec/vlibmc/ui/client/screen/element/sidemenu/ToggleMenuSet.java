/*
 * Groups toggle buttons under a shared name and hands out sequential IDs of the form name.count;
 * onClicked returns at once unless disableOthers is true.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu;

import com.google.common.collect.Lists;

import java.util.List;

public class ToggleMenuSet {

    protected List<SideMenuToggleButton> buttons;
    protected boolean disableOthers;
    protected final String name;

    public ToggleMenuSet(String name) {
        buttons = Lists.newArrayList();
        this.name = name;
    }

    /**
     * Counts buttons already registered, so a set named default holding two buttons yields
     * default.2.
     */
    public String nextID() {
        return name + "." + buttons.size();
    }


    public void onClicked(SideMenuToggleButton b) {
        if (!disableOthers) return;

        buttons.forEach(o -> {
            if (!o.getID().equals(b.getID())) {

            }

        });
    }

}
