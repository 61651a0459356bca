/*
 * Holds a single string under the identifier "raw:string" that can be built from a value, a
 * network buffer, or a JSON object through VALUE_HANDLER. check matches an input only when it is
 * exactly equal to the stored string, case included. canWriteData reports whether there is a
 * string to write.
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

import net.minecraft.network.FriendlyByteBuf;

public class RawStringValue extends AbstractRawValue<String> {

    public static final String ID = "raw:string";

    public RawStringValue(String value) {
        super(value);
    }

    public RawStringValue(FriendlyByteBuf buf) {
        // The string is read only after super(buf), matching the point where writeToPacket writes
        // it.
        super(buf);
        this.data = buf.m_130277_();
    }

    @Override
    public String getIdentifier() {
        return ID;
    }

    @Override
    protected void writeToPacket(FriendlyByteBuf buf) {
        buf.m_130070_(this.data);
    }

    @Override
    public boolean check(String in) {
        // Calls equals on data, so data must be non-null; a null input simply gives false.
        return this.data.equals(in);
    }

    @Override
    public boolean canWriteData() {
        // Writing is allowed only when a string is present.
        return this.data != null;
    }

    /**
     * Reads the string from the member named by getTypeIdentifier(). A non-object returns null,
     * and read errors become JsonParseException.
     */
    public static final ValueHandler<String, RawStringValue> VALUE_HANDLER = new ValueHandler<>(RawStringValue.class, ID) {
        @Override
        public RawStringValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if(json.isJsonObject()) {
                JsonObject jo = (JsonObject) json;
                try {
                    String val = JsonUtil.getAsString(jo, getTypeIdentifier());
                    return new RawStringValue(val);
                }catch (Exception e) {
                    throw new JsonParseException(e);
                }
            }
            return null;
        }
    };

}
