// Stand-in for Mojang's blaze3d VertexConsumer: takes the vertices of what is drawn, one attribute after another.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {

    /** vertex: a position through the pose */
    VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z);

    /** color, as 0-1 floats */
    VertexConsumer m_85950_(float r, float g, float b, float a);

    /** color, as 0-255 ints */
    VertexConsumer m_6122_(int r, int g, int b, int a);

    /** uv */
    VertexConsumer m_7421_(float u, float v);

    /** overlayCoords */
    VertexConsumer m_86008_(int overlay);

    /** uv2: the packed light */
    VertexConsumer m_85969_(int light);

    /** normal through the normal matrix */
    VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z);

    /** endVertex */
    void m_5752_();
}
