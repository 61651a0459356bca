// Stand-in for Minecraft's client Minecraft: the one client instance, with its gui and window. No window opens.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** gui */
    public final Gui f_91065_ = new Gui();
    private final Window window = new Window();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }
}
