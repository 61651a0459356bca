/*
 * Holds one configurable character, optionally limited to a list of allowed characters, and
 * converts it to and from JSON. validateData keeps a value found in the list and otherwise
 * substitutes the default or the first allowed character. getExtra renders the list as bracketed
 * text. The nested parser, shared through the static PARSER, builds instances from JSON without
 * any allowed list, so parsed properties accept every character.
 */
package com.ixnotec.vlib.io.json.typedconfig.property.properties;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.ixnotec.vlib.io.json.typedconfig.property.PropBase;
import com.ixnotec.vlib.io.json.typedconfig.property.PropParserBase;
import com.ixnotec.vlib.util.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

public final class PropChar extends PropBase<Character> {

    public static final PropCharParser PARSER = new PropCharParser();

    /**
     * Allowed characters are kept in constructor order, and an empty list means no restriction.
     * Duplicates are kept and would appear twice in getExtra.
     */
    protected List<Character> valid = Lists.newArrayList();

    public PropChar(char value, Character ... validChars) {
        super(value);
        if (this.valid != null) {
            if (validChars.length > 0) {
                this.valid.addAll(Arrays.asList(validChars));
            }
        }
    }

    @Override
    protected Character validateData(Character data) {
        if (this.valid == null || this.valid.isEmpty()) return data; //allow all data to be considered valid
        for (char ch : this.valid) {
            if (data == ch) return data;
        }

        // A value not in the valid list is replaced by the default when that is valid.
        if (this.valid.contains(this.dataDefault)) {
            return this.dataDefault;
        }

        // Neither the value nor the default is allowed, so the first entry is used. For example,
        // with valid [a, b], default c and value x, the result is a.
        return this.valid.get(0);

    }

    @Override
    public String getExtra() {
        // Joins the list with commas and no spaces, then wraps it in brackets. For example, [a, b,
        // c] gives "[a,b,c]", and an empty list gives "".
        if (this.valid.size() > 0) {
            String values = "";
            int validSize = valid.size();
            for (int i = 0; i < validSize; i++) {
                if (i < validSize - 1) {
                    values += valid.get(i) + ",";
                } else {
                    values += valid.get(i);
                }
            }
            return "[" + values + "]";
        }

        return "";
    }

    @Override
    public PropParserBase getParser() {
        return PARSER;
    }

    protected static class PropCharParser extends PropParserBase<PropChar> {

        public PropCharParser() {
            super("ch");
        }

        @Override
        public PropChar fromJson(@NotNull JsonElement json) throws Exception {
            // Gson's getAsCharacter takes the first character of the JSON string value.
            return new PropChar(json.getAsCharacter());
        }

        @Override
        public JsonElement toJson(@NotNull PropChar prop) throws Exception {
            return new JsonPrimitive(prop.getValue());
        }
    }
}
