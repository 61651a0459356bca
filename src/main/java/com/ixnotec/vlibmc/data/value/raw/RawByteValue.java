/*
 * Wraps a Byte as a raw value that travels through a class_2540 buffer as one byte, is compared
 * against other bytes, and is parsed from JSON through shared static handlers. The read and write
 * methods must stay symmetric so that the buffer constructor recovers exactly the written byte.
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

import net.minecraft.class_2540;

public class RawByteValue extends AbstractRawValue<Byte> {

	public static final String ID = "raw:byte";

	public RawByteValue(Byte value) {
		super(value);
	}

	public RawByteValue(class_2540 buf) {
		super(buf);
	}

	@Override
	public String getIdentifier() {
		return ID;
	}

	@Override
	protected void readFromPacket(class_2540 buf) {
		this.data = buf.readByte();
	}

	@Override
	protected void writeToPacket(class_2540 buf) {
		// The stored Byte is unboxed here, so a value must be held before writing.
		buf.writeByte(this.data);
	}

	@Override
	public boolean check(Byte in) {
		return this.data == in;
	}

	public static final ValueCheckerHandler<Byte, RawByteValue> CHECKER_HANDLER = new ValueCheckerHandler<>(RawByteValue.class, ID) {
		@Override
		public RawByteValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Accepts only a JSON object whose member under the handler's type identifier reads as
			// a byte. Every exception is caught, and the method falls through to return null.
			if(json.isJsonObject()) {
				JsonObject jo = (JsonObject)json;
				try {
					byte val = JsonUtil.getAsByte(jo, this.getTypeIdentifier());
					return new RawByteValue( val );
				} catch (Exception exception) {}
			}
			return null;
		}
	};

	public static final ValueProviderHandler<Byte, RawByteValue> PROVIDER_HANDLER = new ValueProviderHandler<>(RawByteValue.class, ID) {
		@Override
		public RawByteValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Reuses the checker's parsing, so both handlers return the same value or null for the
			// same JSON.
			return CHECKER_HANDLER.deserialize(json, typeOfT, context);
		}
	};

}
