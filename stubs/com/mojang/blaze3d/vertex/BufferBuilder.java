// Stand-in for Mojang's blaze3d BufferBuilder: collects the vertices of what is drawn, from begin to end. There is no GPU; the vertices are kept.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {

    private List<Vertex> vertices = new ArrayList<>();
    private Vertex current;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        vertices = new ArrayList<>();
    }

    /** end: the vertices since begin */
    public RenderedBuffer m_231175_() {
        RenderedBuffer buffer = new RenderedBuffer(vertices);
        vertices = new ArrayList<>();
        return buffer;
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        current = new Vertex();
        Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
        current.x = p.x;
        current.y = p.y;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255));
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        current.color = a << 24 | r << 16 | g << 8 | b;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        return this;
    }

    @Override
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(current);
    }

    /** One vertex: its screen position, texture coordinates (fractions of the sheet) and 0xAARRGGBB colour. */
    public static class Vertex {
        public float x, y, u, v;
        public int color = -1;
    }

    public record RenderedBuffer(List<Vertex> vertices) {
    }
}
