/*
 * Reads either a byte comparison or a fixed byte value from JSON and carries it over the network.
 * The checker pairs the byte with a relational operator, which defaults to EQUAL, and tests inputs
 * against it; the provider only holds the byte. Each buffer constructor reads its byte after
 * super(buf) returns. writeNumber must write that same single byte for the packet to line up.
 */
package com.ixnotec.vlibmc.data.value.raw.primative;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.logic.RelationalOperatorUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.value.ValueHandlerUtil;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawNumberChecker;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawNumberProvider;

import java.lang.reflect.Type;

import net.minecraft.network.FriendlyByteBuf;

public class RawByte {

	public static final String ID = "raw:byte";

	/**
	 * Non-object JSON gives null. A missing or unreadable value or operator is rethrown as
	 * JsonParseException with the original as cause.
	 */
	public static final ValueCheckerHandler<Byte, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class,ID) {
		@Override
		public Checker deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {

			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();
				try {
					// The value sits under the key returned by getTypeIdentifier, the handler
					// having been built with ID.
					final byte val =  JsonUtil.getAsByte(jo, this.getTypeIdentifier());

					// The operator is looked up in the same object by ValueHandlerUtil, with EQUAL
					// as the fallback passed in.
					final RelationalOperator check = ValueHandlerUtil.getNumberCheckType(jo, RelationalOperator.EQUAL);

					return new Checker(val, check);
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}

			}

			return null;
		}
	};

	public static final ValueProviderHandler<Byte, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class,ID) {

		@Override
		public Provider deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {
			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();

				try {
					final byte val =  JsonUtil.getAsByte(jo, this.getTypeIdentifier());

					return new Provider(val);
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}
			}
			return null;
		}
	};


	public static class Checker extends AbstractRawNumberChecker<Byte> {

		public Checker(final Byte value, final RelationalOperator checkType) {
			super(value, checkType);
		}

		public Checker(final FriendlyByteBuf buf) {
			super(buf);
			// Mirrors writeNumber: one byte, read only after super(buf) returns.
			this.data = buf.readByte();
		}

		@Override
		public String getIdentifier() {
			return ID;
		}

		@Override
		protected void writeNumber(final FriendlyByteBuf buf) {
			// The boxed byte is unboxed and widened to int, and writeByte keeps only its low eight
			// bits.
			buf.writeByte(this.data);
		}

		@Override
		public boolean check(final Byte in) {
			// The stored byte is the left operand and the input the right, the reverse of
			// RawItemStack's count test. With a stored 5, GREATER_THAN and an input of 3, the call
			// is check(5, GREATER_THAN, 3). A null input throws on unboxing.
			return RelationalOperatorUtil.check(this.data.byteValue(), this.checkType, in.byteValue());
		}

		@Override
		public Byte requestDisplay() {
			return this.data;
		}

		@Override
		public boolean canWriteData() {
			return true;
		}
	}


	public static class Provider extends AbstractRawNumberProvider<Byte> {

		public Provider(final Byte value) {
			super(value);
		}

		public Provider(final FriendlyByteBuf buf) {
			super(buf);
			// Reads the one byte that writeNumber writes.
			this.data = buf.readByte();
		}

		@Override
		public String getIdentifier() {
			return ID;
		}


		@Override
		protected void writeNumber(final FriendlyByteBuf buf) {
			buf.writeByte(this.data);
		}

		@Override
		public boolean canWriteData() {
			return true;
		}
	}



}
