/*
 * Runs a one-input, one-output process on top of TrackerModule. Slot 0 of the in container is
 * matched against a recipe from the registry. On completion, the recipe's input count is extracted
 * from that slot and its output is inserted into slot 0 of out. The matched recipe is cached and
 * looked up again whenever it stops accepting the input; canStartProcess, validateProcessable,
 * canCompleteProcess and onProcessTicks each recheck it and call reset when it is missing or
 * rejected. Instances get their containers, condition provider and registry from the nested
 * builders.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.world.container.item.ContainerUtil;
import com.ixnotec.vlibmc.world.container.item.VLContainer;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.TrackerModule;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe.II1O1MachineRecipe;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe.II1O1MachineRecipeRegistry;

import net.minecraft.class_1799;

public class I1O1MachineModule extends TrackerModule {

    protected VLContainer in;
    protected VLContainer out;

    protected ConditionContainerProvider ccp;
    protected II1O1MachineRecipeRegistry registry;

    /**
     * Cached match for the current input, null when nothing matched; it is replaced only when it
     * stops accepting slot 0.
     */
    protected II1O1MachineRecipe recipe;

    protected I1O1MachineModule() {
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    protected boolean canStartProcess() {
        // Reuses the cached recipe while it still accepts slot 0, so the registry is searched only
        // when there is none or the input changed; the lookup may return null.
        if(this.recipe == null || !this.recipe.testInput(ccp, in.method_5438(0))) {
            this.recipe = this.registry.getRecipe(ccp, in.method_5438(0));
        }

        if(this.recipe != null) {
            // Short-circuiting means the output fit check runs only for a valid recipe, and the
            // parent's start condition is asked last.
            return isRecipeValid() && ContainerUtil.canInsertAll(out, 0, this.recipe.getOutput(ccp)) && super.canStartProcess();
        }
        return false;
    }

    protected boolean isRecipeValid() {
        // Requires a non-null recipe: slot 0 must pass the recipe's test and
        // ContainerUtil.canExtract must accept taking the recipe's input count from it, e.g. a
        // count of 2 means canExtract(in, 0, 2).
        int costCount = this.recipe.getInputCount(ccp);
        return this.recipe.testInput(ccp, in.method_5438(0)) && ContainerUtil.canExtract(in, 0, costCount);
    }

    @Override
    protected int validateProcessable(int ticks) {
        // Resets progress when the input no longer matches, yet still hands the ticks to the
        // parent after the reset.
        if(this.recipe == null || !this.recipe.testInput(ccp, in.method_5438(0))) {
            this.reset();
        }
        return super.validateProcessable(ticks);
    }

    @Override
    protected boolean canCompleteProcess() {
        if(this.recipe != null && isRecipeValid()) {
            // When out.method_5438(0) equals class_1799.field_8037, the fit check is skipped and
            // completion depends only on the parent.
            if(out.method_5438(0).equals(class_1799.field_8037)){
                return super.canCompleteProcess();
            }
            class_1799 o = this.recipe.getOutput(ccp);
            if(ContainerUtil.canInsertAll(out, 0, o)) {
                return super.canCompleteProcess();
            }
            return false;
        }
        // A missing or rejected recipe at completion time drops progress and refuses completion.
        this.reset();
        return false;
    }

    @Override
    protected void onProcessTicks(int ticks) {
        // Without a recipe the ticks are not passed on; progress is reset instead.
        if(this.recipe == null) {
            this.reset();
        } else {
            super.onProcessTicks(ticks);
        }
    }

    /*
        Part 1: remove the contents from the input!
        Part 2: insert the output into the output!
    */
    @Override
    protected void onCompleteProcess()  {
        // Assumes canCompleteProcess just passed, since recipe is used without a null check;
        // output is read first, then input removed, output inserted, and only then is the parent
        // told the process finished.
        class_1799 o = this.recipe.getOutput(ccp);
        ContainerUtil.extractItem(in, 0, this.recipe.getInputCount(ccp), false);
        ContainerUtil.insertItem(out, 0, o, false);
        super.onCompleteProcess();
    }

    public static final class Builder extends AbstractBuilder<I1O1MachineModule, Builder> {

        /**
         * Concrete builder for plain I1O1MachineModule instances, created by
         * MachineModuleBuilders.i1o1.
         */
        protected Builder(VLContainer in, VLContainer out, ConditionContainerProvider ccp, II1O1MachineRecipeRegistry registry) {
            super(in, out, ccp, registry);
        }

        @Override
        protected I1O1MachineModule newModule() {
            return new I1O1MachineModule();
        }

        @Override
        public Builder thisBuilder() {
            return this;
        }

    }

    /**
     * The self-typed BUILDER parameter lets subclasses of the module reuse this builder's fields
     * and null check.
     */
    public static abstract class AbstractBuilder<MODULE extends I1O1MachineModule, BUILDER extends AbstractBuilder<MODULE, BUILDER>> extends TrackerModule.AbstractBuilder<MODULE, BUILDER> {

        protected volatile VLContainer in;
        protected volatile VLContainer out;

        protected volatile ConditionContainerProvider ccp;
        protected volatile II1O1MachineRecipeRegistry registry;

        protected AbstractBuilder(VLContainer in, VLContainer out, ConditionContainerProvider ccp, II1O1MachineRecipeRegistry registry) {
            this.in = in;
            this.out = out;
            this.ccp = ccp;
            this.registry = registry;
        }

        @Override
        protected MODULE addInternals(MODULE module) {
            // If any of the four collaborators is null, building throws NullPointerException
            // before the parent adds its internals.
            if(this.in != null && this.out != null && this.ccp != null && this.registry != null) {
                module.in = this.in;
                module.out = this.out;
                module.ccp = this.ccp;
                module.registry = this.registry;
                return super.addInternals(module);
            }
            throw new NullPointerException("I1O1MachineModule cannot contain null values");
        }
    }
}
