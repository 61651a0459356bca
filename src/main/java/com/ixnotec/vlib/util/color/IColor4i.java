/*
 * Read access to a color's red, green, blue and alpha as ints.
 */
package com.ixnotec.vlib.util.color;

public interface IColor4i {
    int getRi();
    int getGi();
    int getBi();
    int getAi();
}
