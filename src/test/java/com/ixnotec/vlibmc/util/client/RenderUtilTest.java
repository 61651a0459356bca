/*
 * Runs RenderUtil.renderBox into a recording vertex consumer and checks the vertex count and the
 * texture coordinates it wrote.
 */
package com.ixnotec.vlibmc.util.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RenderUtilTest {

    /** Keeps each vertex's position and texture coordinates. */
    static class Recorder implements VertexConsumer {
        final List<float[]> vertices = new ArrayList<>();
        /**
         * The vertex being built: m_252986_ must start it before m_7421_ writes into it, and
         * m_5752_ stores it.
         */
        float[] current;

        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { current = new float[] {x, y, z, 0, 0}; return this; }
        /**
         * The remaining calls are accepted and their values dropped.
         */
        public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }
        public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        public VertexConsumer m_7421_(float u, float v) { current[3] = u; current[4] = v; return this; }
        public VertexConsumer m_86008_(int overlay) { return this; }
        public VertexConsumer m_85969_(int light) { return this; }
        public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
        public void m_5752_() { vertices.add(current); }
    }

    @Test
    void renderBoxDrawsFourSidesWithTheirTextureCorners() {
        Recorder recorder = new Recorder();
        RenderUtil.renderBox(new PoseStack(), recorder, 1, 1, 1, 1, 0, 2,
                0, 0, 1, 0, 0, 1, 1, 1,
                0, 0.25f, 1, 0.75f);

        // Four sides of four vertices each make 16.
        assertEquals(16, recorder.vertices.size());
        for (float[] v : recorder.vertices) {
            // Every u is one of the two given u bounds, 0 and 1, and every v is one of 0.25 and
            // 0.75.
            assertTrue(v[3] == 0 || v[3] == 1, "u " + v[3]);
            assertTrue(v[4] == 0.25f || v[4] == 0.75f, "v " + v[4]);
        }
        // the first side runs from corner 1 to corner 2, top then bottom: the top takes v1
        float[] first = recorder.vertices.get(0);
        assertArrayEquals(new float[] {0, 2, 0, 1, 0.25f}, first);
    }
}
