/*
 * Container block entity that hands ticking and part of its saved data to a Module and also syncs
 * its container from the tick. Each tick runs the module, then, when level.m_5776_() is false and
 * a container exists, calls sync and clears the dirty flag if the container is dirty. Several slot
 * changes within one tick therefore lead to a single sync on the next tick. setupModule must
 * receive a non-null builder before tick, save or load run, since all three use module.
 */
package com.ixnotec.vlibmc.world.level.blockentity;

import com.ixnotec.vlibmc.world.level.blockentity.base.IBlockEntityTick;
import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.Module;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.IModularBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class VLModularContainerBlockEntity extends VLContainerBlockEntity implements IModularBlockEntity, IBlockEntityTick<VLModularContainerBlockEntity> {

    protected Module module;

    public VLModularContainerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    protected void setupModule(Module.AbstractBuilder builder){
        if(builder != null) {
            // disableAcceleration is passed as a method reference, so an override in a subclass is
            // the one the module is given.
            this.module = ModuleBuilders.noAcceleration(this::disableAcceleration).addModule(builder).build();
        }
    }

    protected boolean disableAcceleration(){
        return true;
    }

    @Override
    public void tick(Level level, BlockPos pos, BlockState state, VLModularContainerBlockEntity entity) {
        this.module.moduleTick(level, pos, state);
        // The null check lets tick run before setupContainer, but module is used above without
        // one.
        if(!level.m_5776_() && this.container != null) {
            if(this.container.isDirty()){
                this.sync();
                // Clearing after sync means later ticks sync again only once the container is
                // changed again.
                this.container.clean();
            }
        }
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        // Module data is written before the owner and container keys, and load reads the module
        // before them in the same order.
        this.module.save(nbt, type);
        return super.save(nbt, type);
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        this.module.load(nbt, type);
        super.load(nbt, type);
    }
}
