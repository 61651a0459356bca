/*
 * Declares an empty utility class with no fields or methods.
 */
package com.ixnotec.vlib.core.util.client;

public class ChatFormatUtil {
}
