/*
 * Matches fluid stacks against a tag and a minimum amount, and lists candidate stacks for that
 * tag. Both the tag and the amount are resolved through Provider objects on every call, using the
 * ConditionContainerProvider passed in. The selector decides whether request returns every fluid
 * or only the first, optionally limited to one namespace through TagUtils.getFluidsWithNamespace.
 * The packet data holds the two providers, each preceded by its deserializer type identifier, then
 * the selector ordinal and, for selectors with a property, the namespace; writePacketData and
 * readPacketData must keep that order.
 */
package com.ixnotec.vlib.registry.ingredient.fluid;

import com.google.common.collect.Lists;
import com.ixnotec.vlib.core.util.StringUtils;
import com.ixnotec.vlib.core.util.obj.TagUtils;
import com.ixnotec.vlib.registry.conditiondata.ConditionContainerProvider;
import com.ixnotec.vlib.registry.ingredient.Ingredient;
import com.ixnotec.vlib.registry.provider.Provider;
import com.ixnotec.vlib.registry.provider.deserializers.ProviderDeserializer;
import com.ixnotec.vlib.registry.provider.deserializers.ProviderDeserializerRegistry;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.fluid.Fluid;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.Tag;
import net.minecraftforge.fluids.FluidStack;

public class FluidTagProviderIngredient extends Ingredient<FluidStack> {

	private Provider<Tag<Fluid>> tagProvider;
	private Provider<Integer> amount;

	private TagIngredientType selector;
	/**
	 * Stays null with the three-argument constructor, which makes the MOD_ selectors fall through
	 * to their unfiltered cases.
	 */
	private String namespace = null;

	public FluidTagProviderIngredient(Provider<Tag<Fluid>> tagProvider, Provider<Integer> amount, TagIngredientType selector) {
		super();
		this.tagProvider = tagProvider;
		this.amount = amount;
		this.selector = selector;
	}

	public FluidTagProviderIngredient(Provider<Tag<Fluid>> tagProvider, Provider<Integer> amount, TagIngredientType selector, String namespace) {
		super();
		this.tagProvider = tagProvider;
		this.amount = amount;
		this.selector = selector;
		this.namespace = namespace;

		// A null or empty namespace becomes "minecraft", so this constructor always gives the MOD_
		// selectors a filter.
		if (StringUtils.isNullOrEmpty(this.namespace)) {
			this.namespace = "minecraft";
		}
	}

	public FluidTagProviderIngredient(PacketBuffer packet) {
		super(packet);
	}

	@Override
	public boolean test(@Nonnull ConditionContainerProvider provider, FluidStack test) {
		// A null stack never matches; otherwise the fluid must be in the tag and its amount must
		// reach the requested amount, so a 500 stack fails a request of 1000 and a 1500 stack
		// passes.
		if (test != null)
			return tagProvider.request(provider).func_230235_a_(test.getFluid())
					&& test.getAmount() >= requestAmount(provider);
		return false;
	}

	@Override
	public Collection<FluidStack> request(@Nonnull ConditionContainerProvider provider) {
		List<FluidStack> list = Lists.newArrayList();
		int amount = requestAmount(provider);
		Tag<Fluid> tag = this.tagProvider.request(provider);

		switch (selector) {
			case MOD_ALL:
				// Falls through to ALL only when no namespace is set; with one set, a namespace
				// matching no fluid gives an empty list.
				if (!StringUtils.isNullOrEmpty(this.namespace)) {
					List<Fluid> fluids = TagUtils.getFluidsWithNamespace(tag, namespace);

					for (Fluid fluid : fluids) {
						list.add(new FluidStack(fluid, amount));
					}
					break;
				}
			case ALL:
				for (Fluid fluid : tag.func_230236_b_()) {
					list.add(new FluidStack(fluid, amount));
				}
				break;
			case MOD_FIRST:
				if (!StringUtils.isNullOrEmpty(this.namespace)) {
					List<Fluid> fluids = TagUtils.getFluidsWithNamespace(tag, namespace);

					// Takes at most the first filtered fluid; an empty filter result leaves the
					// list empty rather than falling through to FIRST.
					for (Fluid fluid : fluids) {
						list.add(new FluidStack(fluid, amount));
						break;
					}
					break;
				}
			case FIRST:
				for (Fluid fluid : tag.func_230236_b_()) {
					list.add(new FluidStack(fluid, amount));
					break;
				}
				break;
			// Any other selector yields an empty list.
			default:
				break;
		}

		return list;
	}

	@Override
	public int requestAmount(@Nonnull ConditionContainerProvider provider) {
		return this.amount.request(provider);
	}

	@Override
	public void writePacketData(PacketBuffer buffer) {
		// The ingredient's class identifier goes first, and readPacketData starts one string
		// later, at the tag provider's type identifier.
		buffer.func_180714_a(getFromClass(getClass()));
		ProviderDeserializerRegistry PDR = ProviderDeserializerRegistry.getInstance();

		buffer.func_180714_a(PDR.getTypeIdentifier(this.tagProvider.getClass()));
		this.tagProvider.writePacketData(buffer);

		buffer.func_180714_a(PDR.getTypeIdentifier(this.amount.getClass()));
		this.amount.writePacketData(buffer);

		buffer.writeInt(selector.ordinal());
		// Written only for selectors whose hasProperty is true, matching the read below.
		if (this.selector.hasProperty()) {
			buffer.func_180714_a(namespace);
		}
	}

	@Override
	public void readPacketData(PacketBuffer buffer) {
		ProviderDeserializerRegistry PDR = ProviderDeserializerRegistry.getInstance();
		// Each type identifier picks the deserializer that then reads that provider's own data, in
		// the order written above.
		ProviderDeserializer tagDeserializer = PDR.getFromType(buffer.func_218666_n());
		this.tagProvider = (Provider) tagDeserializer.createFromPacket(buffer);

		ProviderDeserializer amountDeserializer = PDR.getFromType(buffer.func_218666_n());
		this.amount = (Provider) amountDeserializer.createFromPacket(buffer);

		this.selector = TagIngredientType.getFromOrdinal(buffer.readInt());
		if (this.selector.hasProperty()) {
			this.namespace = buffer.func_218666_n();
		}
	}

}
