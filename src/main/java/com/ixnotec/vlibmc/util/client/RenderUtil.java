/*
 * Writes coloured, textured quads to a vertex consumer. renderBox draws four upright walls from
 * four corner points, each through renderQuad, which emits four vertices through addVertex.
 */
package com.ixnotec.vlibmc.util.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.texture.OverlayTexture;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class RenderUtil {

    public static void renderBox(PoseStack stack, VertexConsumer vb, float r, float g, float b, float a, float y1, float y2, float x1, float z1, float x2, float z2, float x3, float z3, float x4, float z4, float u1, float v1, float u2, float v2) {
        // Both matrices are read once from the stack's last pose and serve all four walls.
        PoseStack.Pose lastStack = stack.m_85850_();
        Matrix4f pose = lastStack.m_252922_();
        Matrix3f norm = lastStack.m_252943_();
        RenderUtil.renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x1, z1, x2, z2, u1, v1, u2, v2);
        // The walls join corners 1-2, 4-3, 2-4 and 3-1, so the outline runs 1, 2, 4, 3, with
        // corners 1 and 4 opposite.
        RenderUtil.renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x4, z4, x3, z3, u1, v1, u2, v2);
        RenderUtil.renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x2, z2, x4, z4, u1, v1, u2, v2);
        RenderUtil.renderQuad(pose, norm, vb, r, g, b, a, y1, y2, x3, z3, x1, z1, u1, v1, u2, v2);
    }

    public static void renderQuad(Matrix4f pose, Matrix3f norm, VertexConsumer vb, float r, float g, float b, float a, float y1, float y2, float x1, float z1, float x2, float z2, float u1, float v1, float u2, float v2) {
        // Vertex order is top then bottom at the first point, then bottom then top at the second;
        // u2 maps to the first edge.
        addVertex(pose, norm, vb, r, g, b, a, y2, x1, z1, u2, v1);
        addVertex(pose, norm, vb, r, g, b, a, y1, x1, z1, u2, v2);
        addVertex(pose, norm, vb, r, g, b, a, y1, x2, z2, u1, v2);
        addVertex(pose, norm, vb, r, g, b, a, y2, x2, z2, u1, v1);
    }

    public static void addVertex(Matrix4f pose, Matrix3f norm, VertexConsumer vb, float r, float g, float b, float a, float y, float x, float z, float u, float v) {
        // Every vertex gets the same overlay constant, the light value 15728880 and a (0, 1, 0)
        // normal, whatever the wall's facing.
        vb.m_252986_(pose, x, y, z).m_85950_(r, g, b, a).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(norm, 0.0F, 1.0F, 0.0F).m_5752_();
    }

}
