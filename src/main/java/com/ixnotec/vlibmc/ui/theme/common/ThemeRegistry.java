/*
 * Keeps a concurrent set of registered theme ids. Subclasses react to registration through
 * onThemeCreated, which registerTheme calls after recording the id.
 */
package com.ixnotec.vlibmc.ui.theme.common;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ThemeRegistry {

    public static final ThemeID DEFAULT = new ThemeID("default", "default");
    public static final ThemeID DARK = new ThemeID("valkyrielib", "dark");

    /**
     * Used as a set: only the keys are read here, and the value stored is true.
     */
    protected Map<ThemeID, Boolean> allThemeIDs = new ConcurrentHashMap<>();

    protected ThemeRegistry() {
    }

    public boolean contains(ThemeID themeID) {
        return themeID != null ? this.allThemeIDs.containsKey(themeID) : false;
    }

    public final void registerTheme(ThemeID theme) {
        if(theme == null) {
            return;
        }
        // computeIfAbsent leaves an existing entry alone, but onThemeCreated still runs again for
        // a duplicate id.
        this.allThemeIDs.computeIfAbsent(theme, v -> {
            return true;
        });
        this.onThemeCreated(theme);
    }

    protected abstract void onThemeCreated(ThemeID theme);

    protected Set<ThemeID> getAllThemes() {
        return this.allThemeIDs.keySet();
    }


}
