// Stand-in for Minecraft's BlockColors: the tint provider of each block, which the client asks when it draws the block.
package net.minecraft.client.color.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.block.Block;

public class BlockColors {

    private final Map<Block, BlockColor> providers = new ConcurrentHashMap<>();

    /** register */
    public void m_92589_(BlockColor provider, Block... blocks) {
        for (Block block : blocks) {
            providers.put(block, provider);
        }
    }
}
