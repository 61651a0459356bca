// Stand-in for Minecraft's KeyMapping: a named action bound to a key.
package net.minecraft.client;

public class KeyMapping {

    private final int key;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    /** matches: whether the pressed key (GLFW key code) is the bound one */
    public boolean m_90832_(int keysym, int scancode) {
        return keysym == key;
    }
}
