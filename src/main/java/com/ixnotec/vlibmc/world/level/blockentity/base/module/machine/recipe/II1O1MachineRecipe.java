/*
 * Describes a single-input, single-output recipe whose input count, input test and output may each
 * depend on the given ConditionContainerProvider.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;

import net.minecraft.class_1799;

public interface II1O1MachineRecipe {

    int getInputCount(ConditionContainerProvider ccp);

    boolean testInput(ConditionContainerProvider ccp, class_1799 stack);
    class_1799 getOutput(ConditionContainerProvider ccp);

}
