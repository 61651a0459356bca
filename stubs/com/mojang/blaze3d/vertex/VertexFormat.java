// Stand-in for Mojang's blaze3d VertexFormat: the attributes of each vertex, and how vertices make shapes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {

    public enum Mode {
        QUADS
    }
}
