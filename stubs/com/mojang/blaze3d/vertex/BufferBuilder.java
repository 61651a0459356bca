// Stand-in for Mojang's blaze3d BufferBuilder: collects vertices to draw. There is no GPU, so it keeps none.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
    }

    /** end */
    public RenderedBuffer m_231175_() {
        return new RenderedBuffer();
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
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
    }

    public static class RenderedBuffer {
    }
}
