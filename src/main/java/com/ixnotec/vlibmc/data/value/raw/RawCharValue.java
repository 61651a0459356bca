/*
 * Wraps a Character as a raw value that is sent through a class_2540 buffer as a single char,
 * matched against other characters, and parsed from JSON. writeToPacket and readFromPacket must
 * agree on that one-char layout, and the static provider handler reuses the checker's JSON
 * parsing.
 */
package com.ixnotec.vlibmc.data.value.raw;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;

import java.lang.reflect.Type;
import java.util.Objects;

import net.minecraft.class_2540;

public class RawCharValue extends AbstractRawValue<Character> {

	public static final String ID = "raw:char";

	public RawCharValue(Character value) {
		super(value);
	}

	public RawCharValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readChar();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		buf.writeChar(this.data);
	}

	@Override
	public boolean check(Character in) {
		// Objects.equals compares the characters by value and treats two nulls as equal. A null
		// argument gives false instead of an unboxing error while data is set.
		return Objects.equals(this.data, in);
	}

	public static final ValueCheckerHandler<Character, RawCharValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawCharValue.class, ID) {
		@Override
		public RawCharValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Reads the member named by the handler's type identifier from a JSON object as a
			// char. Non-object input, or any exception while reading, ends in null.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					char val = JsonUtil.getAsChar(jo, this.getTypeIdentifier());
					return new RawCharValue( val );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Character, RawCharValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawCharValue.class, ID) {
		@Override
		public RawCharValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Forwards to CHECKER_HANDLER, keeping both handlers' accepted JSON identical.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
