/*
 * Wraps a long as a Checker and a Provider, both identified as "raw:long". The Checker stores a
 * long and an operator and tests inputs for equality with the stored long. The Provider holds a
 * fixed long. Each form is created from a value, from a network buffer, or from a JSON object
 * through its handler. For each form, the buffer constructor reads the eight-byte long that
 * writeNumber writes, after the superclass's part.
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

public class RawLong {

    /**
     * Used by getIdentifier in both nested classes and by both handlers, so Checker and Provider
     * report the same identifier.
     */
    public static final String ID = "raw:long";

    public static class Checker extends AbstractRawNumberChecker<Long> {

        public Checker(Long value, RelationalOperator check) {
            super(value, check);
        }

        /**
         * The long is read after super(buf) completes, at the same position writeNumber writes it.
         */
        public Checker(FriendlyByteBuf buf) {
            super(buf);
            this.data = buf.readLong();
        }

        @Override
        public String getIdentifier() {
            return ID;
        }

        @Override
        protected void writeNumber(FriendlyByteBuf buf) {
            // data is unboxed for writeLong, so it must be non-null here.
            buf.writeLong(this.data);
        }

        @Override
        public boolean check(Long in) {
            // Objects.equals compares the boxed values, so 5L matches 5L, a null matches only a
            // null, and a null on one side alone gives false.
            return Objects.equals(this.data, in); // cant check anything other than equals, well can but for integer mostly
        }

        @Override
        public Long requestDisplay() {
            return this.data;
        }

        @Override
        public boolean canWriteData() {
            return true;
        }
    }

    /**
     * Takes the long from the member named by getTypeIdentifier() and an operator from
     * getNumberCheckType with EQUAL as its default. A non-object returns null.
     */
    public static final ValueCheckerHandler<Long, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class, ID) {
        @Override
        public Checker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject)json;
                try {
                    long val = JsonUtil.getAsLong(jo, getTypeIdentifier());
                    RelationalOperator check = ValueHandlerUtil.getNumberCheckType(jo, RelationalOperator.EQUAL);
                    return new Checker(val, check);
                }catch (Exception e) {
                    // Failures from JsonUtil or getNumberCheckType surface as JsonParseException.
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

    /**
     * Supplies a fixed long. Its buffer constructor reads the long writeNumber writes.
     */
    public static class Provider extends AbstractRawNumberProvider<Long> {

        public Provider(Long value) {
            super(value);
        }

        public Provider(FriendlyByteBuf buf) {
            super(buf);
            // Runs after super(buf), so the read lines up with what writeNumber emits.
            this.data = buf.readLong();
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
            buf.writeLong(this.data);
        }

    }

    /**
     * Reads only the long. A non-object element returns null, and read failures become
     * JsonParseException.
     */
    public static final ValueProviderHandler<Long, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class, ID) {
        @Override
        public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject) json;
                try {
                    long val = JsonUtil.getAsLong(jo, getTypeIdentifier());
                    return new Provider(val);
                }catch (Exception e) {
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

}
