package com.ixnotec.vlibmc.data.value.raw.primative;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.ValueHandler;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawValue;

import java.lang.reflect.Type;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Raw Boolean Type Value
 * ValueID: RAW:BOOLEAN
 * The boolean, directly compares if its equivilent
 */
public class RawBooleanValue extends AbstractRawValue<Boolean> {


	public static final String ID = "raw:boolean";

	public RawBooleanValue(final Boolean value) {
		super(value);
	}

	public RawBooleanValue(final FriendlyByteBuf buf) {
		super(buf);
		// Exactly one boolean is read after super(buf), mirroring writeToPacket.
		this.data = buf.readBoolean();
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void writeToPacket(final FriendlyByteBuf buf) {
		buf.writeBoolean(this.data);
	}

	@Override
	public boolean check(final Boolean in) {
		return this.data == in;
	}

	/**
	 * Always reports writable; there is no null test on data here.
	 */
	@Override
	public boolean canWriteData() {
		return true;
	}

	/**
	 * This is responsible for giving this type of ValueChecker a name to use when constructing a recipe and deserialization
	 * should treat each type of ValueChecker as unique as long as the identifier is unique.
	 */
	public static final ValueHandler<Boolean, RawBooleanValue> VALUE_HANDLER = new ValueHandler<>(RawBooleanValue.class,ID) {

		// Non-object JSON gives null. Any failure reading the boolean stored under the type
		// identifier is rethrown as a JsonParseException, so bad input never yields null here.
		@Override
		public RawBooleanValue deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {

			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();

				try {
					final boolean val =  JsonUtil.getAsBoolean(jo, this.getTypeIdentifier());

					return new RawBooleanValue(val);
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}

			}

			return null;
		}
	};

}
