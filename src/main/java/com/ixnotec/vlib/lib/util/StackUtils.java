/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.ixnotec.vlib.lib.util;

public class StackUtils {
	
}
