// Stand-in for Minecraft's BlockPlaceContext: the use of an item that places a block.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {

    public BlockPlaceContext(UseOnContext context) {
        super(context.player, context.hand, context.hitResult);
    }
}
