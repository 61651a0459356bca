// Stand-in for Mojang's blaze3d Tesselator: the shared buffer immediate drawing fills.
package com.mojang.blaze3d.vertex;

public class Tesselator {

    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    /** getInstance */
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_() {
        return builder;
    }
}
