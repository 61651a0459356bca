/*
 * Console debug output that is printed only when the static enable flag is set.
 */
package com.ixnotec.vlib.lib.debug;

public class Debug {

	public static boolean DEBUG_ENABLED;
	public static boolean DEBUG_WRITE_FILE;

	public static void out(String out) {
		if (DEBUG_ENABLED) {
			System.out.println(out);
		}
	}

	public static void out(String... out) {
	}
}
