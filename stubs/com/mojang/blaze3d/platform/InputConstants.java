// Stand-in for Mojang's blaze3d InputConstants: keyboard state. Keys are pressed by whoever drives the stand-in client.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {

    private static final Set<Integer> DOWN = ConcurrentHashMap.newKeySet();

    /** isKeyDown: by GLFW key code */
    public static boolean m_84830_(long window, int key) {
        return DOWN.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            DOWN.add(key);
        } else {
            DOWN.remove(key);
        }
    }
}
