/*
 * Declares an empty class with no fields or methods.
 */
package com.ixnotec.vlib.multiblock.autoform;

public class AFControllerTile {
}
