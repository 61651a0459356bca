// Stand-in for Mojang's blaze3d BufferUploader: sends a finished buffer to the GPU. There is none, so nothing is drawn.
package com.mojang.blaze3d.vertex;

public class BufferUploader {

    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
    }
}
