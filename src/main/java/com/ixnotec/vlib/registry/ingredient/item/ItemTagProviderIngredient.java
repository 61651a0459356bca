/*
 * Matches item stacks against a tag and a minimum count, and lists candidate stacks for that tag.
 * Both the tag and the count are resolved through Provider objects on each call, using the
 * ConditionContainerProvider given. The selector picks every tagged item or only the first,
 * optionally narrowed to one namespace through TagUtils.getItemsWithNamespace. The packet data
 * holds the two providers, each after its deserializer type identifier, then the selector ordinal;
 * writePacketData and readPacketData must keep that order.
 */
package com.ixnotec.vlib.registry.ingredient.item;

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

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.Tag;

public class ItemTagProviderIngredient extends Ingredient<ItemStack> {

	private Provider<Tag<Item>> tagProvider;
	private Provider<Integer> count;

	private TagIngredientType selector;
	/**
	 * Null unless the four-argument constructor sets it, and no default is applied, so a null or
	 * empty value lets the MOD_ selectors fall through to ALL or FIRST.
	 */
	private String namespace = null;

	public ItemTagProviderIngredient(Provider<Tag<Item>> tagProvider, Provider<Integer> count,
			TagIngredientType selector) {
		super();
		this.tagProvider = tagProvider;
		this.count = count;
		this.selector = selector;
	}

	public ItemTagProviderIngredient(Provider<Tag<Item>> tagProvider, Provider<Integer> count, TagIngredientType selector,
			String namespace) {
		super();
		this.tagProvider = tagProvider;
		this.count = count;
		this.selector = selector;
		this.namespace = namespace;
	}

	public ItemTagProviderIngredient(PacketBuffer packet) {
		super(packet);
	}

	@Override
	public boolean test(@Nonnull ConditionContainerProvider provider, ItemStack test) {
		// A null stack never matches; otherwise the item must be in the tag and
		// test.func_190916_E() must reach the requested count, so 8 fails a request of 16.
		if (test != null) {
			return this.tagProvider.request(provider).func_230235_a_(test.func_77973_b())
					&& test.func_190916_E() >= requestAmount(provider);
		}
		return false;
	}

	@Override
	public Collection<ItemStack> request(@Nonnull ConditionContainerProvider provider) {
		List<ItemStack> list = Lists.newArrayList();
		// The count is resolved once here and used for every stack built below.
		int count = requestAmount(provider);
		Tag<Item> tag = this.tagProvider.request(provider);

		switch (selector) {
			case MOD_ALL:
				// With a namespace set, only tagged items from that namespace are used, and if
				// none match the list stays empty; without a namespace the case falls through to
				// ALL.
				if (!StringUtils.isNullOrEmpty(this.namespace)) {
					List<Item> items = TagUtils.getItemsWithNamespace(tag, namespace);

					for (Item item : items) {
						list.add(new ItemStack(item, count));
					}
					break;
				}
			case ALL:
				for (Item item : tag.func_230236_b_()) {
					list.add(new ItemStack(item, count));
				}
				break;
			case MOD_FIRST:
				// At most one item is added; an empty filtered list leaves the result empty
				// instead of falling through to FIRST.
				if (!StringUtils.isNullOrEmpty(this.namespace)) {
					List<Item> items = TagUtils.getItemsWithNamespace(tag, namespace);

					for (Item item : items) {
						list.add(new ItemStack(item, count));
						break;
					}
					break;
				}
			case FIRST:
				for (Item item : tag.func_230236_b_()) {
					list.add(new ItemStack(item, count));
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
		return this.count.request(provider);
	}

	@Override
	public void writePacketData(PacketBuffer buffer) {
		// Starts with the ingredient's class identifier, which readPacketData does not read;
		// reading begins at the tag provider's type identifier.
		buffer.func_180714_a(getFromClass(getClass()));
		ProviderDeserializerRegistry PDR = ProviderDeserializerRegistry.getInstance();

		buffer.func_180714_a(PDR.getTypeIdentifier(this.tagProvider.getClass()));
		this.tagProvider.writePacketData(buffer);

		buffer.func_180714_a(PDR.getTypeIdentifier(this.count.getClass()));
		this.count.writePacketData(buffer);

		// The selector goes last as its enum ordinal and is read back through
		// TagIngredientType.getFromOrdinal.
		buffer.writeInt(this.selector.ordinal());
	}

	@Override
	public void readPacketData(PacketBuffer buffer) {
		ProviderDeserializerRegistry PDR = ProviderDeserializerRegistry.getInstance();
		// Each type identifier selects the deserializer that reads the provider data following it.
		ProviderDeserializer tagDeserializer = PDR.getFromType(buffer.func_218666_n());
		this.tagProvider = (Provider) tagDeserializer.createFromPacket(buffer);

		ProviderDeserializer countDeserializer = PDR.getFromType(buffer.func_218666_n());
		this.count = (Provider) countDeserializer.createFromPacket(buffer);

		this.selector = TagIngredientType.getFromOrdinal(buffer.readInt());
	}
}
