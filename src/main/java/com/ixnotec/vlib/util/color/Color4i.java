/*
 * Immutable RGBA color with int channels, each reduced modulo 256 on construction, so a
 * non-negative 300 is stored as 44; getRGBA hands all four channels to ColorUtil.calcRGBA.
 */
package com.ixnotec.vlib.util.color;

public class Color4i implements IColor4i, IColorRGBA {
    protected final int r, g, b, a;

    public Color4i(int r, int g, int b, int a) {
        this.r = r % 0x100;
        this.g = g % 0x100;
        this.b = b % 0x100;
        this.a = a % 0x100;
    }

    @Override
    public int getRi() {
        return r;
    }

    @Override
    public int getGi() {
        return g;
    }

    @Override
    public int getBi() {
        return b;
    }

    @Override
    public int getAi() {
        return a;
    }

    @Override
    public int getRGBA() {
        return ColorUtil.calcRGBA(r,g,b,a);
    }
}
