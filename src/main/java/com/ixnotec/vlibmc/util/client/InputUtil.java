package com.ixnotec.vlibmc.util.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;

public class InputUtil {

    /**
     * Whether any of the keys (GLFW key codes) is held in the game window. Client only.
     */
    public static boolean isAnyKeyDown(int... glfwKeys) {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        for (int key : glfwKeys) {
            if (InputConstants.m_84830_(window, key)) {
                return true;
            }
        }
        return false;
    }

}
