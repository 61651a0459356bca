package com.ixnotec.vliblegacy.util.io;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Shortcut interface for classes that can be serialized to and deserialized from Json elements.
 *
 * @param <T> The class type that can be translated to and from Json.
 */
public interface IJsonSerializer<T> extends JsonSerializer<T>, JsonDeserializer<T> {
}
