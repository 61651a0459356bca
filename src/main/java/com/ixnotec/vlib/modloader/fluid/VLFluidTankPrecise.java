/*
 * Stores one fluid as a double level against an int capacity, serving Forge's integer fluid
 * handler and tank interfaces as well as the double-based IPreciseFluidTank. The integer views
 * truncate the level, so 12.9 reads as 12, while the double fill and drain move fractional
 * amounts. A validator gates fills, and a tank at level zero or below takes on whatever fluid
 * fills it next. Executed fills and drains notify the onContentsChanged hook, which is empty here
 * and protected so subclasses can override it. NBT holds the level and the fluid's registry name.
 */
package com.ixnotec.vlib.modloader.fluid;

import com.ixnotec.vlib.core.util.nbt.NBTBuilder;
import com.ixnotec.vlib.core.util.wrapped.VLID;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Fluid Tank that offers double versions which can act as perfect percentages.
 */
public class VLFluidTankPrecise implements IVLFluidTank, IPreciseFluidTank {

    protected Predicate<FluidStack> validator;

    /**
     * The tank starts with a fixed default fluid from Fluids and a level of 0.
     */
    protected Fluid fluid = Fluids.field_204541_a;
    protected double level;
    protected int capacity;

    public VLFluidTankPrecise(int capacity) {
        this(capacity, e -> true);
    }

    public VLFluidTankPrecise(int capacity, Predicate<FluidStack> validator) {
        this.capacity = capacity;
        this.validator = validator;
    }

    /**
     * A null argument is ignored, and the previous validator is kept.
     */
    public VLFluidTankPrecise setValidator(Predicate<FluidStack> validator) {
        if(validator != null) {
            this.validator = validator;
        }
        return this;
    }

    public boolean isFluidValid(FluidStack stack) {
        return this.validator.test(stack);
    }

    @Nonnull
    @Override
    public FluidStack getFluid() {
        return new FluidStack(this.fluid, (int) this.level);
    }

    @Override
    public int getFluidAmount() {
        return (int) this.level;
    }

    @Override
    public int getCapacity() {
        return this.capacity;
    }

    /*
     * INBTSerializer
     */

    @Override
    public CompoundNBT serializeNBT() {
        // Saves the level at full double precision and the fluid as its registry name string.
        return NBTBuilder.create()
                .putDouble("level", this.level)
                .putString("fluid", this.fluid.getRegistryName().toString())
                .build();
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // A missing fluid key resets the fluid to the default and skips reading the level. A
        // present key restores the fluid by name through the Forge registry, and restores the
        // level only if its own key exists.
        if(!nbt.func_74764_b("fluid")) {
            this.fluid = Fluids.field_204541_a;
        } else {
            this.fluid = ForgeRegistries.FLUIDS.getValue(VLID.from(nbt.func_74779_i("fluid")));
            if(nbt.func_74764_b("level")) {
                this.level = nbt.func_74769_h("level");
            }
        }
    }

    /*
     *   IFluidHandler
     */

    @Override
    public int getTanks() {
        return 1;
    }

    @Nonnull
    @Override
    public FluidStack getFluidInTank(int tank) {
        return new FluidStack(this.fluid, (int)this.level);
    }

    @Override
    public int getTankCapacity(int tank) {
        return this.getCapacity();
    }

    @Override
    public boolean isFluidValid(int tank, @Nonnull FluidStack stack) {
        return this.isFluidValid(stack);
    }

    @Override
    public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
        if(resource.isEmpty() || !this.isFluidValid(resource)) {
            return 0;
        }
        // Simulation follows the execute path without changing state. A tank at level 0 accepts up
        // to capacity of any valid fluid; otherwise only a matching fluid is accepted, up to the
        // truncated free space.
        if(action.simulate()) {
            if(this.level == 0) {
                return Math.min(this.capacity, resource.getAmount());
            }
            if(!this.fluid.func_207187_a(resource.getFluid())) {
                return 0;
            }
            return Math.min(this.capacity - (int)this.level, resource.getAmount());
        }
        // An empty tank adopts the incoming fluid and fills to the smaller of capacity and amount.
        // For example, capacity 1000 and a 1500 stack leave the level at 1000 and return 1000.
        if(this.level <= 0) {
            this.fluid = resource.getFluid();
            this.level = Math.min(this.capacity, resource.getAmount());
            this.onContentsChanged();
            return (int)this.level;
        }
        if(!this.fluid.func_207187_a(resource.getFluid())) {
            return 0;
        }
        // Free space is computed from the truncated level. With capacity 1000 and level 250, a 300
        // stack raises the level to 550 and returns 300, while an 800 stack caps the level at 1000
        // and returns 750.
        int filled = this.capacity - (int)this.level;

        if(resource.getAmount() < filled) {
            this.level += resource.getAmount();
            filled = resource.getAmount();
        } else {
            this.level = this.capacity;
        }
        if(filled > 0) {
            this.onContentsChanged();
        }
        return filled;
    }

    @Nonnull
    @Override
    public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
        // Compares against a one-unit stack of the stored fluid, so only the fluid type matters
        // here; the amount is handled by the int drain.
        if(resource.isEmpty() || !resource.isFluidEqual(new FluidStack(this.fluid, 1))) {
            return FluidStack.EMPTY;
        }
        return this.drain(resource.getAmount(), action);
    }

    @Nonnull
    @Override
    public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
        // The request is clamped to the truncated level. Level 40.6 with maxDrain 100 drains 40
        // and leaves 0.6 behind. The stack is built before any change, so simulate and execute
        // return the same stack.
        int drained = maxDrain;
        if(this.level < drained) {
            drained = (int)this.level;
        }
        FluidStack stack = new FluidStack(this.fluid, drained);
        if(action.execute() && drained > 0) {
            this.level -= drained;
            this.onContentsChanged();
        }
        return stack;
    }

    protected void onContentsChanged() { }

    @Override
    public double getLevel() {
        return this.level;
    }

    @Override
    public double getRemainingLevel() {
        return this.capacity - this.level;
    }

    @Override
    public double fill(Fluid fluid, double amount, IFluidHandler.FluidAction action) {
        // The validator works on FluidStacks, so the fluid is checked through a one-unit stack of
        // it.
        if(amount <= 0 || !this.isFluidValid(new FluidStack(fluid, 1))) {
            return 0;
        }

        if(action.simulate()) {
            if(this.level <= 0) {
                return Math.min(this.capacity, amount);
            }
            if(!this.fluid.func_207187_a(fluid)) {
                return 0;
            }
            return Math.min(this.capacity - this.level, amount);
        }

        if(this.level <= 0) {
            this.fluid = fluid;
            this.level = Math.min(this.capacity, amount);
            this.onContentsChanged();
            return this.level;
        }
        if(!this.fluid.func_207187_a(fluid)) {
            return 0;
        }

        // Same flow as the int fill, but in doubles. Capacity 1000, level 999.25 and amount 0.5
        // give free space 0.75, so the level becomes 999.75 and 0.5 is returned.
        double filled = this.getRemainingLevel();

        if(amount < filled) {
            this.level += amount;
            filled = amount;
        } else {
            this.level = this.capacity;
        }
        if(filled > 0) {
            this.onContentsChanged();
        }

        return filled;
    }

    @Override
    public double drain(Fluid fluid, double max, IFluidHandler.FluidAction action) {
        // Only a fluid accepted by the stored fluid's same-fluid test is drained, the same test
        // fill uses. The amount is clamped to the exact double level: level 2.5 with max 4 returns
        // 2.5 and, on execute, empties the tank.
        if(!this.fluid.func_207187_a(fluid)) {
            return 0;
        }
        double drained = max;
        if(this.level < drained) {
            drained = this.level;
        }
        if(action.execute() && drained > 0) {
            this.level -= drained;
            this.onContentsChanged();
        }
        return drained;
    }

}
