package com.ixnotec.vlibfabric.fluid;

import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.class_2487;
import net.minecraft.class_3611;

public class FabricFluidStack implements IFluidStack {

    @Override
    public void setTag(class_2487 compoundTag) {
        
    }

    @Override
    public class_3611 getFluid() {
        return null;
    }

    @Override
    public int getAmount() {
        return 0;
    }

    @Override
    public class_2487 getTag() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isFluidEqual(IFluidStack iFluidStack) {
        return false;
    }

    @Override
    public boolean isFluidTagEqual(IFluidStack iFluidStack) {
        return false;
    }

    @Override
    public IFluidStack copyStack() {
        return null;
    }

}
