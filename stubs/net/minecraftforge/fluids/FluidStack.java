// Stand-in for Forge's net.minecraftforge.fluids.FluidStack (same name in 1.12 and later Forge): a fluid and an amount.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.Fluids;

public class FluidStack {

	/** The later Forge's empty stack: no fluid, nothing of it. */
	public static final FluidStack EMPTY = new FluidStack(Fluids.f_76191_, 0);

	/** The later Forge's contents; a 1.12 stack keeps none. */
	private net.minecraft.world.level.material.Fluid fluid;
	private int amount;
	private CompoundTag tag;

	/** The 1.12 form, a Forge fluid and an amount in millibuckets; nothing reads a 1.12 stack's contents, so none are kept. */
	public FluidStack(Fluid fluid, int amount) {
	}

	/** The later form, a game fluid and an amount in millibuckets. */
	public FluidStack(net.minecraft.world.level.material.Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	/** The tag is copied, so the stack does not share it. */
	public FluidStack(net.minecraft.world.level.material.Fluid fluid, int amount, CompoundTag nbt) {
		this(fluid, amount);
		this.tag = nbt == null ? null : nbt.m_6426_();
	}

	/** The other stack's fluid and tag, with the given amount. */
	public FluidStack(FluidStack stack, int amount) {
		this(stack.fluid, amount, stack.tag);
	}

	public net.minecraft.world.level.material.Fluid getFluid() {
		return fluid;
	}

	public int getAmount() {
		return amount;
	}

	public CompoundTag getTag() {
		return tag;
	}

	public void setTag(CompoundTag tag) {
		this.tag = tag;
	}

	/** Empty when it holds no fluid or none of it. */
	public boolean isEmpty() {
		return fluid == Fluids.f_76191_ || amount <= 0;
	}

	public FluidStack copy() {
		return new FluidStack(fluid, amount, tag);
	}
}
