/*
 * Finds the recipe for one input under the given conditions; I1O1MachineModule treats a null
 * result as no match.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;

import net.minecraft.class_1799;

public interface II1O1MachineRecipeRegistry {

    II1O1MachineRecipe getRecipe(ConditionContainerProvider ccp, class_1799 stack);

}
