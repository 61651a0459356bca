// Stand-in for Minecraft's BlockItem: the item that places a block.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockItem extends Item {

    /** The item of each block that has one. */
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();

    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    /** updateCustomBlockEntityTag: loads the stack's "BlockEntityTag" into the block entity at pos */
    public static boolean m_40582_(Level level, Player player, BlockPos pos, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        BlockEntity be = level.m_7702_(pos);
        if (tag == null || !tag.m_128441_("BlockEntityTag") || be == null) {
            return false;
        }
        be.m_142466_(tag.m_128469_("BlockEntityTag").m_6426_());
        be.m_6596_();
        return true;
    }
}
