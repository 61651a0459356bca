/*
 * Matches and supplies a bare Item with no count or tag. The JSON gives a registry ID, which is
 * resolved to an Item. In packets the item is wrapped in a fresh ItemStack, and the buffer
 * constructor unwraps it again. Unlike the stack handlers, failures here throw JsonParseException
 * rather than returning null.
 */
package com.ixnotec.vlibmc.data.value.raw.item;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.ValueHandler;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawValue;
import com.ixnotec.vlibmc.util.game.RegistryUtil;
import com.ixnotec.vlibmc.util.wrapped.VLID;

import java.lang.reflect.Type;
import java.util.Optional;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Raw Item Type Value
 * ValueID: RAW:ITEM
 * The item, no stack info. It checks a single item and provides an item regardless of stack size
 */
public class RawItemValue extends AbstractRawValue<Item> {

	public static final String ID = "raw:item";

	public RawItemValue(final Item value) {
		super(value);
	}

	public RawItemValue(final FriendlyByteBuf buf) {
		super(buf);
		// Reads a whole stack and keeps only its item, matching the stack built in writeToPacket.
		this.data = buf.m_130267_().m_41720_();
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void writeToPacket(FriendlyByteBuf buf) {
		buf.m_130055_(new ItemStack(this.data));
	}

	@Override
	public boolean check(final Item in) {
		// The test is equality on the stored item, so a null input gives false.
		return this.data.equals(in);
	}

	@Override
	public boolean canWriteData() {
		return this.data != null;
	}

	/**
	 * Serialization handler for raw items
	 */
	public static final ValueHandler<Item, RawItemValue> VALUE_HANDLER = new ValueHandler<>(RawItemValue.class,ID) {

		@Override
		public RawItemValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
				throws JsonParseException {


			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();
				try {
					final String val = JsonUtil.getAsString(jo, this.getTypeIdentifier());
					final Optional<Item> item = RegistryUtil.getOptionalItemFromID(VLID.from(val));

					// An unknown ID is thrown here and then wrapped again by the catch below, so
					// callers see a JsonParseException whose cause is this one.
					if (!item.isPresent()) {
						throw new JsonParseException("Unable to find item for: " + val);
					}

					return new RawItemValue(item.get());
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}
			}

			// Non-object JSON yields null rather than an error.
			return null;
		}

	};

}
