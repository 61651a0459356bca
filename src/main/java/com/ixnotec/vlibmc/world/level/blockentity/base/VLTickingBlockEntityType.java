/*
 * Block entity type whose ticker forwards every tick to the entity's own IBlockEntityTick.tick.
 * The generic bound requires TYPE to implement IBlockEntityTick for itself or a supertype, which
 * lets the ticker pass the entity as its own argument. Each constructor just forwards to
 * VLBlockEntityType.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class VLTickingBlockEntityType<TYPE extends BlockEntity & IVLBlockEntity & IBlockEntityTick<? super TYPE>> extends VLBlockEntityType<TYPE>{


    public VLTickingBlockEntityType(VLID id, IRegistryUtil.BlockEntityBuilder<TYPE> blockEntityCreator, RegObject<? extends Block>... blocks) {
        super(id, blockEntityCreator, blocks);
    }

    public VLTickingBlockEntityType(VLID id, Provider<BlockEntityType<TYPE>> provider) {
        super(id, provider);
    }

    public VLTickingBlockEntityType(VLID id, Provider<BlockEntityType<TYPE>> provider, Provider<Boolean> canGet) {
        super(id, provider, canGet);
    }

    @Override
    public BlockEntityTicker<TYPE> createTicker() {
        // The entity is both receiver and last argument, so tick implementations get the typed
        // entity without casting; for example, a furnace entity receives itself as blockEntity.
        return (level, pos, state, entity) -> entity.tick(level, pos, state, entity);
    }
}
