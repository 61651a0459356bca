// Stand-in for Minecraft's client Minecraft: the one client instance, with its gui and window. No window opens.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** gui */
    public final Gui f_91065_ = new Gui();
    private final Window window = new Window();
    /** ingameGUI, the 1.12 (MCP) overlay that holds the chat */
    public final GuiIngame field_71456_v = new GuiIngame();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** getMinecraft, 1.12 (MCP) name of getInstance */
    public static Minecraft func_71410_x() {
        return m_91087_();
    }

    /** addScheduledTask, 1.12 (MCP): runs the task on the client thread, which is the caller's here */
    public void func_152344_a(Runnable task) {
        task.run();
    }
}
