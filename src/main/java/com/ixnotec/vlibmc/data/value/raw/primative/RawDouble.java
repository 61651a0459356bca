/*
 * Works like the byte handlers but with double values. The JSON supplies a number under the
 * handler's type identifier, and the checker adds a relational operator that defaults to EQUAL.
 * Checker and provider both send the value as one eight-byte double. Their buffer constructors
 * read that double after super(buf), matching writeNumber, so the two must stay in step.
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

public class RawDouble {

	public static final String ID = "raw:double";

	/**
	 * Non-object JSON gives null. Any failure while reading the value or operator is rethrown as
	 * JsonParseException with the original as cause.
	 */
	public static final ValueCheckerHandler<Double, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class,ID) {
		@Override
		public Checker deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {

			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();
				try {
					// The value is read under the key returned by getTypeIdentifier.
					final double val =  JsonUtil.getAsDouble(jo, this.getTypeIdentifier());

					// EQUAL is the fallback handed to ValueHandlerUtil for the operator lookup.
					final RelationalOperator check = ValueHandlerUtil.getNumberCheckType(jo, RelationalOperator.EQUAL);

					return new Checker(val, check);
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}

			}

			return null;
		}
	};

	/**
	 * Reads only the value; any operator present in the JSON is ignored here.
	 */
	public static final ValueProviderHandler<Double, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class,ID) {

		@Override
		public Provider deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
				throws JsonParseException {
			if (json.isJsonObject()) {
				final JsonObject jo = json.getAsJsonObject();

				try {
					final double val =  JsonUtil.getAsDouble(jo, this.getTypeIdentifier());

					return new Provider(val);
				} catch (final Exception e) {
					throw new JsonParseException(e);
				}
			}
			return null;
		}
	};

	/**
	 * Keeps the stored double in data and the operator in the inherited checkType.
	 */
	public static class Checker extends AbstractRawNumberChecker<Double> {

		public Checker(final Double value, final RelationalOperator checkType) {
			super(value, checkType);
		}

		public Checker(final FriendlyByteBuf buf) {
			super(buf);
			// Mirrors writeNumber, which writes one double.
			this.data = buf.readDouble();
		}

		@Override
		public String getIdentifier() {
			return ID;
		}

		@Override
		protected void writeNumber(final FriendlyByteBuf buf) {
			buf.writeDouble(this.data);
		}

		@Override
		public boolean check(final Double in) {
			// The stored value is on the left and the input on the right, as in RawByte. A stored
			// 2.5 with LESS_THAN and an input of 4.0 calls check(2.5, LESS_THAN, 4.0). Both sides
			// unbox, so a null input throws.
			return RelationalOperatorUtil.check(this.data.doubleValue(), this.checkType, in.doubleValue());
		}

		@Override
		public Double requestDisplay() {
			return this.data;
		}

		@Override
		public boolean canWriteData() {
			return true;
		}
	}


	public static class Provider extends AbstractRawNumberProvider<Double> {

		public Provider(final Double value) {
			super(value);
		}

		public Provider(final FriendlyByteBuf buf) {
			super(buf);
			// Reads the one double that writeNumber writes.
			this.data = buf.readDouble();
		}

		@Override
		public String getIdentifier() {
			return ID;
		}

		@Override
		public boolean canWriteData() {
			return true;
		}

		@Override
		protected void writeNumber(final FriendlyByteBuf buf) {
			buf.writeDouble(this.data);
		}
	}



}
