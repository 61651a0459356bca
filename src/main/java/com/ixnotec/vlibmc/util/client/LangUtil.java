/*
 * Looks up translated text for a key through I18n and can check whether a key has a translation.
 */
package com.ixnotec.vlibmc.util.client;

import com.ixnotec.vlib.util.annotations.NotNull;

import net.minecraft.client.resources.language.I18n;

public class LangUtil {

    public static String toLoc(@NotNull String key) {
        return I18n.m_118938_(key);
    }

    public static String toLocLower(String key) {
        // toLowerCase() uses the default locale.
        return toLoc(key).toLowerCase();
    }

    public static boolean hasLoc(@NotNull String key) {
        return I18n.m_118936_(key);
    }

}
