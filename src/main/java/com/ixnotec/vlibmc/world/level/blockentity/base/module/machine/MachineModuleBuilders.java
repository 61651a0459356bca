/*
 * Static entry point for machine module builders. i1o1 wraps the two containers, condition
 * provider and recipe registry into an I1O1MachineModule.Builder, whose addInternals throws if any
 * of them is null.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.world.container.item.VLContainer;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe.II1O1MachineRecipeRegistry;

public class MachineModuleBuilders {

    public static I1O1MachineModule.Builder i1o1(@NotNull VLContainer in, @NotNull VLContainer out, @NotNull ConditionContainerProvider ccp, @NotNull II1O1MachineRecipeRegistry registry) {
        return new I1O1MachineModule.Builder(in, out, ccp, registry);
    }

}
