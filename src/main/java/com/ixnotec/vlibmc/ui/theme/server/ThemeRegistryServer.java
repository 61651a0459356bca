/*
 * Supplies one shared registry, built on the first getInstance call. Its registration hook does
 * nothing, so registering a theme only records the id in the inherited map.
 */
package com.ixnotec.vlibmc.ui.theme.server;

import com.ixnotec.vlibmc.ui.theme.common.ThemeID;
import com.ixnotec.vlibmc.ui.theme.common.ThemeRegistry;

public class ThemeRegistryServer extends ThemeRegistry {
    private static volatile ThemeRegistryServer INST;
    public static ThemeRegistryServer getInstance() {
        if(INST == null) {
            INST = new ThemeRegistryServer();
        }
        return INST;
    }
    private ThemeRegistryServer() {
        super();
    }
    @Override
    protected void onThemeCreated(ThemeID theme) {
        //no-op
    }
}
