/*
 * Wraps a float in two forms that share the identifier "raw:float": a Checker that tests incoming
 * floats against a stored one under a relational operator, and a Provider that holds a fixed
 * float. Each form can be built directly, from a network buffer, or from JSON through its static
 * handler. The buffer constructors and writeNumber have to stay in step, since each reads or
 * writes exactly one float as the value's own part of the packet.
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

public class RawFloat {

    /**
     * Both nested classes return it from getIdentifier and both handlers are registered under it,
     * so Checker and Provider carry the same identifier.
     */
    public static final String ID = "raw:float";

    /**
     * Hands the expected value and the operator to the superclass, which keeps them in data and
     * checkType; check then applies them to each input.
     */
    public static class Checker extends AbstractRawNumberChecker<Float> {

        public Checker(Float value, RelationalOperator checkType) {
            super(value, checkType);
        }

        public Checker(FriendlyByteBuf buf) {
            // Java runs super(buf) first, so the float is read only after whatever the superclass
            // reads; writeNumber has to emit it at the matching point for a round trip to line up.
            super(buf);
            this.data = buf.readFloat();
        }

        @Override
        public String getIdentifier() {
            return ID;
        }

        @Override
        protected void writeNumber(FriendlyByteBuf buf) {
            // data is unboxed here, so it must be non-null when the value is written.
            buf.writeFloat(this.data);
        }

        @Override
        public boolean check(Float in) {
            // The utility receives the stored value, then the operator, then the input; swapping
            // data and in would reverse any ordered comparison.
            return RelationalOperatorUtil.check(this.data, checkType, in);
        }

        @Override
        public Float requestDisplay() {
            return this.data;
        }

        @Override
        public boolean canWriteData() {
            return true;
        }
    }

    /**
     * Builds a Checker from JSON. The number comes from the member named by getTypeIdentifier(),
     * and the operator comes through getNumberCheckType, with EQUAL supplied as its default.
     */
    public static final ValueCheckerHandler<Float, Checker> CHECKER_HANDLER = new ValueCheckerHandler<>(Checker.class, ID) {
        @Override
        public Checker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A non-object element, such as a bare number, an array or a JSON null, yields null
            // rather than an exception.
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject)json;
                try {
                    float val = JsonUtil.getAsFloat(jo, getTypeIdentifier());
                    RelationalOperator check = ValueHandlerUtil.getNumberCheckType(jo, RelationalOperator.EQUAL);
                    return new Checker(val, check);
                }catch (Exception e) {
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

    /**
     * Supplies a fixed float. Like Checker, its buffer constructor reads the float after
     * super(buf).
     */
    public static class Provider extends AbstractRawNumberProvider<Float> {

        public Provider(Float value) {
            super(value);
        }

        public Provider(FriendlyByteBuf buf) {
            super(buf);
            this.data = buf.readFloat();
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
            // The Float is unboxed, so a null data fails here.
            buf.writeFloat(this.data);
        }


    }

    /**
     * Follows the same JSON path as CHECKER_HANDLER without the operator: only the number is read,
     * a non-object gives null, and any read failure becomes JsonParseException.
     */
    public static final ValueProviderHandler<Float, Provider> PROVIDER_HANDLER = new ValueProviderHandler<>(Provider.class, ID) {
        @Override
        public Provider deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject) json;
                try {
                    float val = JsonUtil.getAsFloat(jo, getTypeIdentifier());
                    return new Provider(val);
                }catch (Exception e) {
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

}
