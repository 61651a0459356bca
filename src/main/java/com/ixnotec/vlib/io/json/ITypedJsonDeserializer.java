/*
 * Extends Gson's JsonDeserializer so that each implementation also exposes a TypeToken and a
 * string identifier, and getType derives the reflective Type from that token.
 */
package com.ixnotec.vlib.io.json;

import com.google.gson.JsonDeserializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public interface ITypedJsonDeserializer<DESERIALIZED_TYPE> extends JsonDeserializer<DESERIALIZED_TYPE> {

    TypeToken<DESERIALIZED_TYPE> getTypeToken();

    default Type getType() {
        return getTypeToken().getType();
    }

    String getTypeIdentifier();
}
