// Stands in for Fabric API's FabricBlockEntityTypeBuilder: a block-entity type from a factory and the blocks it serves.
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {

    private final Factory<? extends T> factory;

    private FabricBlockEntityTypeBuilder(Factory<? extends T> factory) {
        this.factory = factory;
    }

    /** The blocks are those whose block entities the type makes; the stand-in type does not check them. */
    public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, Block... blocks) {
        return new FabricBlockEntityTypeBuilder<>(factory);
    }

    public BlockEntityType<T> build() {
        return new BlockEntityType<>(factory::create);
    }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

}
