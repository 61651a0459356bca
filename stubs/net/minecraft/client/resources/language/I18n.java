// Stand-in for Minecraft's I18n: translations of the current language; a key without one translates to itself.
package net.minecraft.client.resources.language;

import java.util.Map;

public class I18n {

    private static Map<String, String> language = Map.of();

    /** Replaces the current language's translations, as loading the language files does. */
    public static void setLanguage(Map<String, String> translations) {
        language = Map.copyOf(translations);
    }

    /** get: the translation formatted with the arguments */
    public static String m_118938_(String key, Object... args) {
        String text = language.getOrDefault(key, key);
        return args.length == 0 ? text : String.format(text, args);
    }

    /** exists */
    public static boolean m_118936_(String key) {
        return language.containsKey(key);
    }
}
