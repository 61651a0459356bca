// Stand-in for Mojang's blaze3d RenderSystem: the render state. There is no GPU, so setting it changes nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {

    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    /** setShaderTexture */
    public static void m_157456_(int unit, ResourceLocation texture) {
    }
}
