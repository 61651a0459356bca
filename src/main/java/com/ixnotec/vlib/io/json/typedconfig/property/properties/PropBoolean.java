/*
 * A boolean config property with no restrictions: validateData passes the value through and
 * getExtra is empty, so the documentation line adds no extra text. The nested parser, with type id
 * "bool", turns a JSON boolean primitive into a new PropBoolean and writes the validated value
 * back as a primitive. TypedJsonConfig finds this parser by that id when it loads a file.
 */
package com.ixnotec.vlib.io.json.typedconfig.property.properties;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.ixnotec.vlib.io.json.typedconfig.property.PropBase;
import com.ixnotec.vlib.io.json.typedconfig.property.PropParserBase;
import com.ixnotec.vlib.util.annotations.NotNull;

public final class PropBoolean extends PropBase<Boolean> {

    /**
     * One parser instance, shared by every PropBoolean through getParser.
     */
    public static final PropBooleanParser PARSER = new PropBooleanParser();

    public PropBoolean(boolean value) {
        super(value);
    }

    @Override
    protected Boolean validateData(Boolean data) {
        return data;
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public PropParserBase getParser() {
        return PARSER;
    }

    protected static class PropBooleanParser extends PropParserBase<PropBoolean> {

        public PropBooleanParser() {
            super("bool");
        }

        @Override
        public PropBoolean fromJson(@NotNull JsonElement json) throws Exception {
            // A JSON string or number is rejected here instead of being converted, and a
            // non-primitive throws from getAsJsonPrimitive; either way TypedJsonConfig skips the
            // entry and the default is used.
            if (!json.getAsJsonPrimitive().isBoolean()) throw new IllegalArgumentException("Not a boolean: " + json);
            return new PropBoolean(json.getAsBoolean());
        }

        @Override
        public JsonElement toJson(@NotNull PropBoolean prop) throws Exception {
            return new JsonPrimitive(prop.getValue());
        }
    }
}
