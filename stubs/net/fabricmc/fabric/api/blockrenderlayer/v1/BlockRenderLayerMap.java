// Stands in for Fabric API's BlockRenderLayerMap: the render type each block and fluid is drawn with.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public final class BlockRenderLayerMap {

    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<Block, RenderType> blocks = new ConcurrentHashMap<>();
    private final Map<Fluid, RenderType> fluids = new ConcurrentHashMap<>();

    public void putBlock(Block block, RenderType renderType) {
        blocks.put(block, renderType);
    }

    public void putFluid(Fluid fluid, RenderType renderType) {
        fluids.put(fluid, renderType);
    }

    /** The block's render type, null for the default one. */
    public RenderType getBlock(Block block) {
        return blocks.get(block);
    }

}
