/*
 * Declares an empty class with no fields or methods.
 */
package com.ixnotec.vlibmc.ui.client.screen.util;

public class GuiAnimation {

}
