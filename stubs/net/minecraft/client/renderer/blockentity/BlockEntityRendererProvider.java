// Stand-in for Minecraft's BlockEntityRendererProvider: makes the renderer of a block-entity type when the client loads its renderers.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {

    BlockEntityRenderer<T> create(Context context);

    /** What a renderer is made with; the stand-in client has nothing to give. */
    class Context {
    }

}
