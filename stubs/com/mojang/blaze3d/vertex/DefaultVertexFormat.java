// Stand-in for Mojang's blaze3d DefaultVertexFormat: the vertex formats the game draws with.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {

    /** POSITION_TEX_COLOR */
    public static final VertexFormat f_85819_ = new VertexFormat();
}
