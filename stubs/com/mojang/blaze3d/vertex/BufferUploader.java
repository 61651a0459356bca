// Stand-in for Mojang's blaze3d BufferUploader: sends a finished buffer to the GPU. There is none; the buffers drawn are kept.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferUploader {

    /** Stand-in only: the buffers drawn, oldest first. */
    public static final List<BufferBuilder.RenderedBuffer> DRAWN = new ArrayList<>();

    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        DRAWN.add(buffer);
    }
}
