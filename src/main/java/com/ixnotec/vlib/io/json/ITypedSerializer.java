/*
 * Extends Gson's JsonSerializer with a TypeToken and a string identifier, and the default getType
 * unwraps that token into the reflective Type.
 */
package com.ixnotec.vlib.io.json;

import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public interface ITypedSerializer<SERIALIZER_TYPE> extends JsonSerializer<SERIALIZER_TYPE> {

    TypeToken<SERIALIZER_TYPE> getTypeToken();

    default Type getType() {
        return getTypeToken().getType();
    }

    String getTypeIdentifier();
}
