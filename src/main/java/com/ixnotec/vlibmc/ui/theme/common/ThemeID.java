/*
 * Identifies a theme by a mod id and a theme id, both handed to NamespaceLocation.
 */
package com.ixnotec.vlibmc.ui.theme.common;

import com.ixnotec.vlib.util.id.NamespaceLocation;

public final class ThemeID extends NamespaceLocation {
    public ThemeID(String modid, String themeid) {
        super(modid, themeid);
    }
}
