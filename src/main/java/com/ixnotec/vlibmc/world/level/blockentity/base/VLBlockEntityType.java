/*
 * Wraps a supplier of a BlockEntityType in a RegObject and keeps a builder that makes new block
 * entities of that type. Constructors either build the type from a builder plus the blocks it
 * belongs to, or take a ready provider and derive the builder from the resolved type. createTicker
 * returns null here, and subclasses override it to supply ticking.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlib.util.logic.lambda.Provider;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.mod.registry.IRegistryUtil;
import com.ixnotec.vlibmc.mod.registry.RegObject;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class VLBlockEntityType<TYPE extends BlockEntity & IVLBlockEntity> extends RegObject<BlockEntityType<TYPE>> {

    protected final IRegistryUtil.BlockEntityBuilder<TYPE> blockEntityCreator;

    public VLBlockEntityType(VLID id, IRegistryUtil.BlockEntityBuilder<TYPE> blockEntityCreator, RegObject<? extends Block>... blocks) {
        // getAllBlocks runs inside the supplier, so each block RegObject is resolved only when the
        // type is built, not when this object is constructed.
        super(id, () -> VLibMC.getRegistryUtil().createEntityType(id, blockEntityCreator, getAllBlocks(blocks)));
        this.blockEntityCreator = blockEntityCreator;
    }

    public VLBlockEntityType(VLID id, IRegistryUtil.BlockEntityBuilder<TYPE> blockEntityCreator, Provider<Boolean> canSetup, RegObject<? extends Block>... blocks) {
        // Same supplier as above, with canSetup forwarded to RegObject alongside it.
        super(id, () -> VLibMC.getRegistryUtil().createEntityType(id, blockEntityCreator, getAllBlocks(blocks)), canSetup);
        this.blockEntityCreator = blockEntityCreator;
    }

    public static Block[] getAllBlocks(RegObject<? extends Block>... blocks){
        // The result matches the input length, so an empty varargs call yields an empty array and
        // every element must already resolve when get() is called.
        Block[] ba = new Block[blocks.length];
        for(int i = 0; i < ba.length; i++){
            ba[i] = blocks[i].get();
        }
        return ba;
    }

    public VLBlockEntityType(VLID id, Provider<BlockEntityType<TYPE>> provider) {
        super(id, provider);
        // With no builder given, it delegates to this.get(), so it only works once the registered
        // type can be resolved.
        this.blockEntityCreator = (blockPos, blockState) -> this.get().m_155264_(blockPos, blockState);
    }

    public VLBlockEntityType(VLID id, Provider<BlockEntityType<TYPE>> provider, Provider<Boolean> canGet) {
        super(id, provider, canGet);
        this.blockEntityCreator = (blockPos, blockState) -> this.get().m_155264_(blockPos, blockState);
    }

    public TYPE createBlockEntity(BlockPos blockPos, BlockState blockState){
        // Always builds through the resolved type, not through blockEntityCreator.
        return this.get().m_155264_(blockPos, blockState);
    }

    @Nullable
    public  BlockEntityTicker<TYPE> createTicker() {
        // A null ticker means block entities of this type do not tick.
        return null;
    }

}
