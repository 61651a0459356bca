/*
 * Static accessor for the library's server-side event registry.
 */
package com.ixnotec.vlibmc;

import com.ixnotec.vlibmc.mod.event.BaseServerEventRegistry;

public class VLibMCServer {


    public static BaseServerEventRegistry getServerEventRegistry() {
        return null;
    }


}
