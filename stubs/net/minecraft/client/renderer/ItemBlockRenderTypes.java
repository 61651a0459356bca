// Stand-in for Minecraft's ItemBlockRenderTypes: the render type each block and fluid is drawn with.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {

    private static final Map<Block, RenderType> BLOCKS = new ConcurrentHashMap<>();
    private static final Map<Fluid, RenderType> FLUIDS = new ConcurrentHashMap<>();

    /** setRenderLayer of a block */
    public static void m_109294_(Block block, RenderType renderType) {
        BLOCKS.put(block, renderType);
    }

    /** setRenderLayer of a fluid */
    public static void m_109290_(Fluid fluid, RenderType renderType) {
        FLUIDS.put(fluid, renderType);
    }
}
