// Stand-in for Minecraft's LevelAccessor: read and write access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {

    /** setBlock; flags as in Level */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
}
