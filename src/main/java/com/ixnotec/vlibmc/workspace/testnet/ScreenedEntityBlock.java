package com.ixnotec.vlibmc.workspace.testnet;

import com.ixnotec.vlibmc.world.level.block.VLEntityBlock;
import com.ixnotec.vlibmc.world.level.block.base.BlockProps;
import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3614;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ScreenedEntityBlock extends VLEntityBlock {

    public ScreenedEntityBlock() {
        super(new BlockProps(class_3614.field_15953));
    }

    @Override
    protected <T extends class_2586> class_5558<T> createTicker(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // Every tick is forwarded to the block entity through a cast to IBlockEntityTick. Any
        // other block entity type fails with ClassCastException.
        return (tickLevel, tickPos, tickState, blockEntity) -> {
            ((IBlockEntityTick) blockEntity).tick(tickLevel, tickPos, tickState, blockEntity);
        };
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Always returns a new ScreenedBlockEntity and never null.
        return new ScreenedBlockEntity(pos, state);
    }
}
