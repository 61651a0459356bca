/*
 * True for null or a zero-length string; whitespace still counts as content.
 */
package com.ixnotec.vlib.util;

public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

}
