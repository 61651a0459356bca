/*
 * Matches and supplies a single char. The char is read from JSON under the handler's type
 * identifier and sent over the network as one writeChar value. Matching is plain equality, and a
 * null stored char is the only case reported as not writable.
 */
package com.ixnotec.vlibmc.data.value.raw.primative;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.ValueHandler;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawValue;

import java.lang.reflect.Type;
import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Raw Char Type Value
 * ValueID: RAW:CHAR
 * The char, directly compares its equivalency
 */
public class RawCharValue extends AbstractRawValue<Character> {


	public static final String ID = "raw:char";

	public RawCharValue(final Character value) {
		super(value);
	}

	public RawCharValue(final FriendlyByteBuf buf) {
		super(buf);
		// Mirrors writeToPacket, which writes one char.
		this.data = buf.readChar();
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void writeToPacket(final FriendlyByteBuf buf) {
		buf.writeChar(this.data);
	}

	@Override
	public boolean check(final Character in) {
		// Objects.equals lets a null stored char or a null input be compared without throwing; two
		// nulls match.
		return Objects.equals(this.data, in);
	}

	@Override
	public boolean canWriteData() {
		// Guards writeToPacket, where unboxing a null char would throw.
		return this.data != null;
	}

	public static final ValueHandler<Character, RawCharValue> VALUE_HANDLER = new ValueHandler<>(RawCharValue.class,ID) {

		@Override
		public RawCharValue deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {

			// Non-object JSON gives null, while any read failure becomes a JsonParseException.
			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();

				try {
					final char val =  JsonUtil.getAsChar(jo, this.getTypeIdentifier());

					return new RawCharValue(val);
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}

			}

			return null;
		}
	};
}
