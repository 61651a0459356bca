// Stand-in for Minecraft's client Minecraft: the one client instance, with its gui, window, options, font, screen, level and player. No window opens.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** gui */
    public final Gui f_91065_ = new Gui();
    private final Window window = new Window();
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen: the open screen, null when none is */
    public Screen f_91080_;
    /** level: the client's level, set by whoever runs the client */
    public ClientLevel f_91073_;
    /** player: the client's player, set by whoever runs the client */
    public LocalPlayer f_91074_;
    /** level, under its intermediary name; set with f_91073_ */
    public ClientLevel field_1687;
    /** player, under its intermediary name; set with f_91074_ */
    public LocalPlayer field_1724;
    /** ingameGUI, the 1.12 (MCP) overlay that holds the chat */
    public final GuiIngame field_71456_v = new GuiIngame();

    /** Stand-in only: the client's connection to its server, set by whoever runs the client. */
    public Connection connection;

    private final BlockColors blockColors = new BlockColors();
    private final ItemColors itemColors = new ItemColors();

    /** getBlockColors */
    public BlockColors m_91298_() {
        return blockColors;
    }

    /** getItemColors */
    public ItemColors m_91299_() {
        return itemColors;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** execute: runs the work on the client thread, which is the caller's here */
    public void execute(Runnable work) {
        work.run();
    }

    /** getWindow */
    public Window m_91268_() {
        return window;
    }

    /** setScreen: opens the screen, laid out to the window's scaled size; null closes the open one */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.m_85446_());
        }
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
