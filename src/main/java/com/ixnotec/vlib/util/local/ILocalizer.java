package com.ixnotec.vlib.util.local;

/**
 * Turns translation keys into display text for the user.
 */
public interface ILocalizer {

    /**
     * Formats the key into a localized string
     * @param key The key of the localized string
     * @return The localized string
     */
    String toLoc(String key);

}
