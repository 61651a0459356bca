// Stand-in for Minecraft's client Options: the settings and key bindings the code reads.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {

    /** advancedItemTooltips */
    public boolean f_92125_;

    /** keyInventory, on E by default */
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory");
}
