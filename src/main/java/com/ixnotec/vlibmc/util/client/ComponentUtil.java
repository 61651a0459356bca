/*
 * Thin wrappers that build chat components: a translated one from a key, a literal one from a
 * string, and one that joins several.
 */
package com.ixnotec.vlibmc.util.client;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ComponentUtil {

    public static MutableComponent createTranslated(String key) {
        return Component.m_237115_(key);
    }

    public static MutableComponent createStr(String text) {
        return Component.m_237113_(text);
    }

    /**
     * One component holding the given ones in order.
     */
    public static MutableComponent create(Component... components) {
        // Starts empty and appends in order, so a call with no arguments gives an empty component.
        MutableComponent ret = Component.m_237119_();
        for (Component c : components) {
            ret.m_7220_(c);
        }
        return ret;
    }

}
