/*
 * Holds a fluid, a fixed amount and a replaceable compound tag behind the library's fluid-stack
 * interface; emptiness, equality and copies are all computed from these three fields.
 */
package com.ixnotec.vlibfabric.fluid;

import com.ixnotec.vlibmc.world.container.fluid.IFluidStack;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * A fluid, an amount and an optional tag; Fabric has no fluid stack of its own.
 */
public class FabricFluidStack implements IFluidStack {

    /**
     * Amount 0 and a null tag, so isEmpty returns true for it.
     */
    public static final FabricFluidStack EMPTY = new FabricFluidStack(Fluids.f_76191_, 0, null);

    private final Fluid fluid;
    private final int amount;
    private CompoundTag tag;

    public FabricFluidStack(Fluid fluid, int amount, CompoundTag tag) {
        this.fluid = fluid;
        this.amount = amount;
        this.tag = tag;
    }

    @Override
    public void setTag(CompoundTag compoundTag) {
        this.tag = compoundTag;
    }

    @Override
    public Fluid getFluid() {
        return this.fluid;
    }

    @Override
    public int getAmount() {
        return this.amount;
    }

    @Override
    public CompoundTag getTag() {
        return this.tag;
    }

    @Override
    public boolean isEmpty() {
        // For example, water with amount -5 counts as empty, as does any stack whose fluid is null
        // or Fluids.f_76191_.
        return this.fluid == null || this.fluid == Fluids.f_76191_ || this.amount <= 0;
    }

    /**
     * Same fluid and equal tags; amounts are not compared.
     */
    @Override
    public boolean isFluidEqual(IFluidStack iFluidStack) {
        return this.fluid == iFluidStack.getFluid() && this.isFluidTagEqual(iFluidStack);
    }

    @Override
    public boolean isFluidTagEqual(IFluidStack iFluidStack) {
        // A null tag matches only a null tag; otherwise CompoundTag.equals decides, so an empty
        // tag and a null tag differ.
        return this.tag == null ? iFluidStack.getTag() == null : this.tag.equals(iFluidStack.getTag());
    }

    @Override
    public IFluidStack copyStack() {
        // Fluid and amount are reused; a null tag stays null, any other passes through m_6426_.
        return new FabricFluidStack(this.fluid, this.amount, this.tag == null ? null : this.tag.m_6426_());
    }

}
