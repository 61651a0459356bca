/*
 * Holds the library's mod ID and a static accessor for the client event registry.
 */
package com.ixnotec.vlibmc;

import com.ixnotec.vlibmc.mod.event.BaseClientEventRegistry;

public class VLibMCClient {

    public static final String MODID = "valkyrielib";


    public static BaseClientEventRegistry getClientEventRegistry() {
        return null;
    }

}
