/*
 * Exposes a color as one int value produced by the implementer.
 */
package com.ixnotec.vlib.util.color;

public interface IColorRGBA {
    int getRGBA();
}
