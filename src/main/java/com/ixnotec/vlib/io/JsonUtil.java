package com.ixnotec.vlib.io;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixnotec.vlib.io.json.ITypedJsonDeserializer;

/**
 * Readers for one member of a JSON object. Object, array and string readers give null for a
 * missing or differently shaped member; the number, boolean and char readers throw.
 */
public class JsonUtil {

    public static JsonObject getAsJsonObject(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static JsonArray getAsArray(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
    }

    public static String getAsString(JsonObject json, String key) {
        return getAsString(json.get(key));
    }

    /**
     * Null for a null element or one that is not a primitive; a number gives its text.
     */
    public static String getAsString(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    public static boolean getAsBoolean(JsonObject json, String key) {
        return getRequired(json, key).getAsBoolean();
    }

    public static byte getAsByte(JsonObject json, String key) {
        return getRequired(json, key).getAsByte();
    }

    public static short getAsShort(JsonObject json, String key) {
        return getRequired(json, key).getAsShort();
    }

    public static int getAsInt(JsonObject json, String key) {
        return getRequired(json, key).getAsInt();
    }

    public static long getAsLong(JsonObject json, String key) {
        return getRequired(json, key).getAsLong();
    }

    public static float getAsFloat(JsonObject json, String key) {
        return getRequired(json, key).getAsFloat();
    }

    public static double getAsDouble(JsonObject json, String key) {
        return getRequired(json, key).getAsDouble();
    }

    /**
     * The first character of the string; an empty string throws.
     */
    public static char getAsChar(JsonObject json, String key) {
        return getRequired(json, key).getAsString().charAt(0);
    }

    public static String getAsStringOrDefault(JsonObject json, String key, String dflt) {
        String value = getAsString(json, key);
        return value != null ? value : dflt;
    }

    /**
     * A missing member, or one that is no number, gives dflt.
     */
    public static int getAsIntOrDefault(JsonObject json, String key, int dflt) {
        try {
            return getAsInt(json, key);
        } catch (Exception e) {
            return dflt;
        }
    }

    public static boolean getAsBooleanOrDefault(JsonObject json, String key, boolean dflt) {
        try {
            return getAsBoolean(json, key);
        } catch (Exception e) {
            return dflt;
        }
    }

    /**
     * A missing member, or one that is no array, gives dflt. Elements that are not primitives
     * throw.
     */
    public static String[] getAsStringArrayOrDefault(JsonObject json, String key, String[] dflt) {
        JsonArray array = getAsArray(json, key);
        if (array == null) return dflt;
        String[] values = new String[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).getAsString();
        }
        return values;
    }

    /**
     * Registers each deserializer for exactly its own type, so a subclass of a registered type
     * is not routed to its parent's deserializer.
     */
    public static GsonBuilder createTypedGsonBuilder(ITypedJsonDeserializer<?>[] deserializers) {
        GsonBuilder builder = new GsonBuilder();
        for (ITypedJsonDeserializer<?> deserializer : deserializers) {
            builder.registerTypeAdapter(deserializer.getType(), deserializer);
        }
        return builder;
    }

    private static JsonElement getRequired(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) throw new JsonParseException("Missing member: " + key);
        return element;
    }
}
