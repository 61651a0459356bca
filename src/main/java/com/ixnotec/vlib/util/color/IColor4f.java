/*
 * Read access to a color's red, green, blue and alpha as floats.
 */
package com.ixnotec.vlib.util.color;

public interface IColor4f {
    float getRf();
    float getGf();
    float getBf();
    float getAf();
}
