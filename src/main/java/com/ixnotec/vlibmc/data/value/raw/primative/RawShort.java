/*
 * Wraps a short as a Checker and a Provider that share the identifier "raw:short". The Checker
 * keeps a short with an operator and tests inputs for equality against it. The Provider carries a
 * fixed short. Each form can be built from a value, a network buffer, or a JSON object through its
 * handler. For each form, the buffer constructor reads the short that writeNumber writes, after
 * the superclass's part.
 */
package com.ixnotec.vlibmc.data.value.raw.primative;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import com.ixnotec.vlibmc.data.value.ValueHandlerUtil;
import com.ixnotec.vlibmc.data.value.base.ValueCheckerHandler;
import com.ixnotec.vlibmc.data.value.base.ValueProviderHandler;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawNumberChecker;
import com.ixnotec.vlibmc.data.value.raw.AbstractRawNumberProvider;

import java.lang.reflect.Type;
import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;

public class RawShort {

    /**
     * Returned by both getIdentifier methods and given to both handlers, so the two forms share
     * it.
     */
    public static final String ID = "raw:short";

    public static class Checker extends AbstractRawNumberChecker<Short> {

        public Checker(Short value, RelationalOperator check) {
            super(value, check);
        }

        public Checker(FriendlyByteBuf buf) {
            super(buf);
            // super(buf) runs before this read, so the short is taken from the position where
            // writeNumber places it.
            this.data = buf.readShort();
        }

        @Override
        public String getIdentifier() {
            return ID;
        }

        @Override
        protected void writeNumber(FriendlyByteBuf buf) {
            // data is unboxed and widened to int for writeShort, which writes its low 16 bits;
            // since data is a short, none are lost.
            buf.writeShort(this.data);
        }

        @Override
        public boolean check(Short in) {
            // Objects.equals compares by value, so equal shorts match, two nulls match, and a null
            // on only one side does not.
            return Objects.equals(this.data, in); // cant check anything other than equals, well can but for integer mostly
        }

        @Override
        public Short requestDisplay() {
            return this.data;
        }

        @Override
        public boolean canWriteData() {
            return true;
        }
    }

    /**
     * Reads the short from the member named by getTypeIdentifier() and the operator through
     * getNumberCheckType with EQUAL as default. Non-objects return null.
     */
    public static final ValueCheckerHandler<Short, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class, ID) {
        @Override
        public Checker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject)json;
                try {
                    short val = JsonUtil.getAsShort(jo, getTypeIdentifier());
                    RelationalOperator check = ValueHandlerUtil.getNumberCheckType(jo, RelationalOperator.EQUAL);
                    return new Checker(val, check);
                }catch (Exception e) {
                    // Whatever JsonUtil or getNumberCheckType throws, such as a value out of short
                    // range, is rethrown as JsonParseException.
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

    /**
     * Supplies a fixed short. Its buffer constructor reads the short writeNumber writes.
     */
    public static class Provider extends AbstractRawNumberProvider<Short> {

        public Provider(Short value) {
            super(value);
        }

        public Provider(FriendlyByteBuf buf) {
            super(buf);
            this.data = buf.readShort();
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
            // Unboxing means data must be non-null when the value is written.
            buf.writeShort(this.data);
        }

    }

    /**
     * Reads only the short. A non-object yields null, and read errors are wrapped as
     * JsonParseException.
     */
    public static final ValueProviderHandler<Short, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class, ID) {
        @Override
        public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject) json;
                try {
                    short val = JsonUtil.getAsShort(jo, getTypeIdentifier());
                    return new Provider(val);
                }catch (Exception e) {
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

}
