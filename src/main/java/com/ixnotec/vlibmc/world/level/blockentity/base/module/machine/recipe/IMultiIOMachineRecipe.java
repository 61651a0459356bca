package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

/*
    This recipe tests a List<ItemStack> as input.
     */
public interface IMultiIOMachineRecipe {

    /*
        True if this entire recipe can be done with this inventory.
    */
    boolean testInputs(ConditionContainerProvider ccp, List<class_1799> inputs);

    /*
        With the current made recipe, what are the items it will output.
    */
    List<class_1799> getOutputs(ConditionContainerProvider ccp);


    /*
        Extracts the required ItemStacks from the inventory. True if all are present.
    */
    boolean extractInputs(ConditionContainerProvider ccp, class_1263 inventory);
}
