/*
 * Immutable RGBA color with float channels; each channel passes through MathUtil.clamp with bounds
 * 0.0 and 1.0 before being stored in a final field.
 */
package com.ixnotec.vlib.util.color;

import com.ixnotec.vlib.util.math.MathUtil;

public class Color4f implements IColor4f {
    protected final float r, g, b, a;

    public Color4f(float r, float g, float b, float a) {
        this.r = MathUtil.clamp(r, 0.0F, 1.0F);
        this.g = MathUtil.clamp(g, 0.0F, 1.0F);
        this.b = MathUtil.clamp(b, 0.0F, 1.0F);
        this.a = MathUtil.clamp(a, 0.0F, 1.0F);
    }

    @Override
    public float getRf() {
        return r;
    }

    @Override
    public float getGf() {
        return g;
    }

    @Override
    public float getBf() {
        return b;
    }

    @Override
    public float getAf() {
        return a;
    }
}
