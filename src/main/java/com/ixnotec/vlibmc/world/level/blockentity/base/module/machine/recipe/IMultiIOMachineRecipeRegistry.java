package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;

import java.util.List;

import net.minecraft.class_1799;

// This registry handles recipes that deal with multiple arbitrary inputs and outputs.
public interface IMultiIOMachineRecipeRegistry<RECIPE extends IMultiIOMachineRecipe> {

    /**
     * A null result means no recipe accepts these inputs, and the machine module then refuses to
     * start.
     */
    @Nullable
    RECIPE getRecipe(@NotNull ConditionContainerProvider ccp, @NotNull List<class_1799> inputs);

}
