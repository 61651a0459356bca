/*
 * Adds an optional module to a resizable container block entity. The module is built by wrapping a
 * subclass-supplied builder in ModuleBuilders.noAcceleration, with disableAcceleration as its
 * callback. Each tick runs the parent tick and then the module tick. Save and load hand the same
 * tag to the module before the parent. tick, save and load use module without a null check, so
 * setupModule must have been given a non-null builder first.
 */
package com.ixnotec.vlibmc.world.level.blockentity.idk;

import com.ixnotec.vlibmc.world.level.blockentity.base.SaveDataType;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.Module;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.Module.AbstractBuilder;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.ModuleBuilders;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.base.IModularBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class VLModularResizableContainerBlockEntity extends VLResizableContainerBlockEntity implements IModularBlockEntity {

    protected Module module;

    public VLModularResizableContainerBlockEntity(BlockEntityType<?> blockEntityType, BlockPos blockPos, BlockState blockState) {
        super(blockEntityType, blockPos, blockState);
    }

    /**
     * A null builder leaves module as it was, so calling this again with null keeps any earlier
     * module.
     */
    protected void setupModule(AbstractBuilder builder) {
        if(builder != null) {
            module = ModuleBuilders.noAcceleration(this::disableAcceleration)
                    .addModule(builder).build();
        }
    }

    protected boolean disableAcceleration() {
        return true;
    }

    @Override
    public void tick(Level level, BlockPos pos, BlockState state, VLResizableContainerBlockEntity blockEntity) {
        super.tick(level, pos, state, blockEntity);
        module.moduleTick(level, pos, state);
    }

    @Override
    public CompoundTag save(CompoundTag nbt, SaveDataType type) {
        module.save(nbt, type);
        return super.save(nbt, type);
    }

    @Override
    public void load(CompoundTag nbt, SaveDataType type) {
        module.load(nbt, type);
        super.load(nbt, type);
    }

}
