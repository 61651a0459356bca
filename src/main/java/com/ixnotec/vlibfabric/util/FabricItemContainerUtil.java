package com.ixnotec.vlibfabric.util;

import com.ixnotec.vlibmc.world.container.item.base.IItemContainer;
import com.ixnotec.vlibmc.world.container.item.util.IWorldlyItemContainerUtil;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;

public class FabricItemContainerUtil implements IWorldlyItemContainerUtil {
    @Override
    public Optional<IItemContainer> getContainer(class_1937 level, class_2338 pos, class_2350 from) {
        return Optional.empty();
    }

    @Override
    public Optional<IItemContainer> getContainer(class_2586 blockEntity, class_2350 from) {
        return Optional.empty();
    }

    /**
     * True for any block entity implementing class_1263, whatever side is given; a null block
     * entity gives false.
     */
    @Override
    public boolean hasContainer(class_2586 blockEntity, class_2350 from) {
        return blockEntity instanceof class_1263;
    }

    /**
     * Checks only the block entity found at pos and ignores the side; if the lookup yields null,
     * instanceof gives false.
     */
    @Override
    public boolean hasContainer(class_1937 level, class_2338 pos, class_2350 from) {
        return level.method_8321(pos) instanceof class_1263;
    }
}
