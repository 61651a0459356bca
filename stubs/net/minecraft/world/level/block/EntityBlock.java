// Stand-in for Minecraft's EntityBlock: a block that has a block entity, made when the block is set in a level.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {

    /**
     * newBlockEntity. Mojang-named blocks override this name, Fabric-named ones method_10123; each
     * delegates to the other, so a block overrides one of them.
     */
    default BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return method_10123(pos, state);
    }

    /** newBlockEntity, under its intermediary name */
    default BlockEntity method_10123(BlockPos pos, BlockState state) {
        return m_142194_(pos, state);
    }

    /** getTicker: null for a block entity that does not tick */
    default <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }
}
