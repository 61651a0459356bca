// Stand-in for Mojang's blaze3d Window: the game window's handle. There is no real window.
package com.mojang.blaze3d.platform;

public class Window {

    /** getWindow: the native handle, 0 as no window is open */
    public long m_85439_() {
        return 0L;
    }
}
