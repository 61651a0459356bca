package com.ixnotec.vlibmc.world.level.blockentity.base.module.machine;

import com.ixnotec.vlibmc.dataregistry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlibmc.world.container.item.ContainerUtil;
import com.ixnotec.vlibmc.world.container.item.VLContainer;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.TrackerModule;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe.IMultiIOMachineRecipe;
import com.ixnotec.vlibmc.world.level.blockentity.base.module.machine.recipe.IMultiIOMachineRecipeRegistry;

import java.util.List;

import net.minecraft.class_1799;

/*
    A machine that takes an arbitrary number of inputs into an arbitrary number of outputs.

    All inputs are tested against the recipe together; the machine only operates
    if the recipe accepts them and every output fits into the output container.
 */
public class MultiIOMachineModule extends TrackerModule {

    protected VLContainer in;
    protected VLContainer out;

    protected ConditionContainerProvider ccp;
    protected IMultiIOMachineRecipeRegistry registry;
    protected IMultiIOMachineRecipe recipe;

    protected MultiIOMachineModule() {

    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    protected boolean canStartProcess() {
        // Keeps the cached recipe while it still accepts the whole input container; otherwise a
        // registry lookup may yield null, which blocks starting.
        if(this.recipe == null || !this.recipe.testInputs(ccp, in.getAllReadOnly())) {
            this.recipe = this.registry.getRecipe(ccp, in.getAllReadOnly());
        }

        if(this.recipe != null) {
            // The recipe judges all inputs together; no per-slot quantity check is done here.
            return isRecipeValid() && canInsertAllOutputs() && super.canStartProcess();
        }
        return false;
    }

    protected boolean isRecipeValid() {
        return this.recipe.testInputs(ccp, in.getAllReadOnly());
    }

    /*
        True if every recipe output fits into at least one output slot, once the outputs before it
        are in.
    */
    protected boolean canInsertAllOutputs() {
        List<class_1799> outs = this.recipe.getOutputs(ccp);
        VLContainer sim = (VLContainer) out.copyWithValidators(true);

        // Each output is checked against every slot of a copy that already holds the outputs
        // before it, as onCompleteProcess inserts them; an empty output list passes.
        for (int i = 0; i < outs.size(); i++) {
            boolean can = false;
            for (int j = 0; j < sim.method_5439(); j++) {
                if(ContainerUtil.canInsertAll(sim, j, outs.get(i))) {
                    can = true;
                }
            }
            if(!can) {
                return false;
            }
            ContainerUtil.insertItem(sim, outs.get(i), false);
        }

        return true;
    }

    @Override
    protected int validateProcessable(int ticks) {
        // A lost or invalid recipe resets progress before the parent validates the tick count.
        if(this.recipe == null || !isRecipeValid()) {
            this.reset();
        }
        return super.validateProcessable(ticks);
    }

    @Override
    protected boolean canCompleteProcess() {
        if (this.recipe != null && isRecipeValid()) {
            // When every output slot is empty, the fit check is skipped.
            if (areAllOutputsEmpty()) {
                return super.canCompleteProcess();
            }
            if (canInsertAllOutputs()) {
                return super.canCompleteProcess();
            }
            return false;
        }
        this.reset();
        return false;
    }

    /**
     * True only if every output slot equals the empty stack; a container with zero slots counts as
     * empty.
     */
    private boolean areAllOutputsEmpty() {
        for (int i = 0; i < out.method_5439(); i++) {
            if (!out.method_5438(i).equals(class_1799.field_8037)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onProcessTicks(int ticks) {
        if(this.recipe == null) {
            this.reset();
        } else {
            super.onProcessTicks(ticks);
        }
    }

    /*
        Part 1: remove the contents from the input!
        Part 2: insert the outputs into the outputs!
    */
    @Override
    protected void onCompleteProcess()  {
        this.recipe.extractInputs(ccp, in);

        List<class_1799> outs = this.recipe.getOutputs(ccp);
        for (class_1799 output : outs) {
            // Each output goes to whichever slot ContainerUtil picks rather than a fixed index.
            ContainerUtil.insertItem(out, output, false);
        }

        super.onCompleteProcess();
    }
}
