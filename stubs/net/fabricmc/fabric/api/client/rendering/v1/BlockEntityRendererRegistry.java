// Stands in for Fabric API's BlockEntityRendererRegistry: the renderer provider of each block-entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRendererRegistry {

    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new ConcurrentHashMap<>();

    public static <E extends BlockEntity> void register(BlockEntityType<? extends E> type, BlockEntityRendererProvider<E> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The provider registered for the type, null if none is. */
    public static BlockEntityRendererProvider<?> get(BlockEntityType<?> type) {
        return PROVIDERS.get(type);
    }

}
