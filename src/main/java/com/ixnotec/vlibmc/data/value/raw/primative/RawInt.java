/*
 * Wraps an int in two forms under the identifier "raw:int": a Checker that compares incoming ints
 * to a stored one with a relational operator, and a Provider that just holds the int. Each form is
 * built from a value, from a network buffer, or from a JSON object through its static handler. For
 * each form, the buffer constructor and writeNumber read and write the same four-byte int after
 * the superclass's part, and the two must stay in that order.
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

public class RawInt {

    /**
     * Returned by both getIdentifier overrides and passed to both handlers, so the two forms share
     * one identifier.
     */
    public static final String ID = "raw:int";


    /**
     * The constructor passes the expected int and the operator up to the superclass fields data
     * and checkType, which check uses.
     */
    public static class Checker extends AbstractRawNumberChecker<Integer> {

        public Checker(Integer value, RelationalOperator check) {
            super(value, check);
        }

        public Checker(FriendlyByteBuf buf) {
            // super(buf) runs first, so the int is read after any superclass data, at the point
            // where writeNumber writes it.
            super(buf);
            this.data = buf.readInt();
        }

        @Override
        public String getIdentifier() {
            return ID;
        }

        @Override
        protected void writeNumber(FriendlyByteBuf buf) {
            // Unboxes data, so data must not be null when the value is written.
            buf.writeInt(this.data);
        }

        @Override
        public boolean check(Integer in) {
            // Arguments go as stored value, operator, input; reversing data and in would flip
            // ordered comparisons such as less-than.
            return RelationalOperatorUtil.check(this.data, checkType, in);
        }

        @Override
        public Integer requestDisplay() {
            return this.data;
        }

        @Override
        public boolean canWriteData() {
            return true;
        }
    }

    /**
     * Reads the int from the member named by getTypeIdentifier() and the operator via
     * getNumberCheckType, giving EQUAL as its default.
     */
    public static final ValueCheckerHandler<Integer, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class, ID) {
        @Override
        public Checker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject)json;
                try {
                    int val = JsonUtil.getAsInt(jo, getTypeIdentifier());
                    RelationalOperator check = ValueHandlerUtil.getNumberCheckType(jo, RelationalOperator.EQUAL);

                    return new Checker(val, check);
                }catch (Exception e) {
                    // Any exception from reading the number or the operator is wrapped in
                    // JsonParseException.
                    throw new JsonParseException(e);
                }
            }
            // Returns null for anything that is not a JSON object instead of throwing.
            return null;
        }
    };

    /**
     * Supplies a fixed int. Its buffer constructor reads the int writeNumber writes.
     */
    public static class Provider extends AbstractRawNumberProvider<Integer> {

        public Provider(Integer value) {
            super(value);
        }

        public Provider(FriendlyByteBuf buf) {
            super(buf);
            this.data = buf.readInt();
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
        protected void writeNumber(FriendlyByteBuf buf) {
            buf.writeInt(this.data);
        }
    }

    /**
     * Reads only the int from the member named by getTypeIdentifier(). A non-object gives null,
     * and read errors are wrapped in JsonParseException.
     */
    public static final ValueProviderHandler<Integer, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class, ID) {
        @Override
        public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject) json;
                try {
                    int val = JsonUtil.getAsInt(jo, getTypeIdentifier());
                    return new Provider(val);
                }catch (Exception e) {
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

}
