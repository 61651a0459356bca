/*
 * Builds, reads and writes fluid stacks for network buffers and supplies the empty stack;
 * writeToPacket is the only method with a body, so readFromPacket implementations must follow its
 * layout.
 */
package com.ixnotec.vlibmc.world.container.fluid;

import com.ixnotec.vlib.util.annotations.NotNull;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.util.game.ResourceUtil;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public interface IFluidContainerUtil {

	public IFluidStack createFluidStack(Fluid fluid, int amount);

	public IFluidStack createFluidStack(Fluid fluid, int amount, CompoundTag fluidTag);

	public IFluidStack readFromPacket(@NotNull FriendlyByteBuf packet);

	/**
	 * A stack is written as a true flag, its fluid ID string, getAmount and getTag, in that order;
	 * a null stack, an isEmpty stack or a fluid with no ID all become a lone false flag.
	 */
	default void writeToPacket(@NotNull FriendlyByteBuf packet, @Nullable IFluidStack fluidStack) {

		Optional<ResourceLocation> rs = fluidStack != null ? ResourceUtil.getOptionalID(fluidStack.getFluid()) : Optional.empty();
		if (fluidStack != null && !fluidStack.isEmpty() && rs.isPresent()) {
			packet.writeBoolean(true);
			packet.m_130070_(rs.get().toString());

			packet.m_130130_(fluidStack.getAmount());
			packet.m_130079_(fluidStack.getTag());

		} else {
			packet.writeBoolean(false);
		}
	}

	public IFluidStack getEmptyStack();

}
