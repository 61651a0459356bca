// Stand-in for Mojang's blaze3d Window: the game window's handle. There is no real window.
package com.mojang.blaze3d.platform;

public class Window {

    /** The size the window would have: 854x480 pixels at GUI scale 2. */
    private final int width = 854;
    private final int height = 480;
    private final double guiScale = 2;

    /** getWindow: the native handle, 0 as no window is open */
    public long m_85439_() {
        return 0L;
    }

    /** getHeight: in pixels */
    public int m_85442_() {
        return height;
    }

    /** getGuiScaledWidth */
    public int m_85445_() {
        return (int) Math.ceil(width / guiScale);
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return (int) Math.ceil(height / guiScale);
    }

    /** getGuiScale */
    public double m_85449_() {
        return guiScale;
    }
}
