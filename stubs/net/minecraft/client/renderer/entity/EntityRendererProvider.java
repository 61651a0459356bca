// Stand-in for Minecraft's EntityRendererProvider: makes the renderer of an entity type.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {

    /** What a renderer is made with; the stand-in client has nothing to give. */
    class Context {
    }

}
