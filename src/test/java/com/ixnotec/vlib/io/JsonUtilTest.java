/*
 * Tests the JSON field helpers and the typed Gson builder. Missing keys give null from the string
 * and object getters, an exception from the plain int getter, and the given default from the
 * OrDefault variants. A key holding the wrong kind of value also gives null. The builder applies a
 * registered deserializer to that class only.
 */
package com.ixnotec.vlib.io;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnotec.vlib.io.json.BasicTypedDeserializer;
import com.ixnotec.vlib.io.json.ITypedJsonDeserializer;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Type;

import static org.junit.jupiter.api.Assertions.*;

class JsonUtilTest {

    @Test
    void readsFieldsAndTreatsMissingOnesByKind() {
        JsonObject jo = JsonParser.parseString("{\"id\": \"raw:int\", \"raw:int\": 5, \"data\": {}, \"values\": [\"a\", \"b\"]}").getAsJsonObject();

        assertEquals("raw:int", JsonUtil.getAsString(jo, "id"));
        assertEquals(5, JsonUtil.getAsInt(jo, "raw:int"));
        assertNotNull(JsonUtil.getAsJsonObject(jo, "data"));
        assertArrayEquals(new String[]{"a", "b"}, JsonUtil.getAsStringArrayOrDefault(jo, "values", new String[0]));

        assertNull(JsonUtil.getAsString(jo, "missing"));
        assertNull(JsonUtil.getAsJsonObject(jo, "missing"));
        assertNull(JsonUtil.getAsArray(jo, "data"));
        assertThrows(Exception.class, () -> JsonUtil.getAsInt(jo, "missing"));
        assertEquals(7, JsonUtil.getAsIntOrDefault(jo, "missing", 7));
        // The key is absent, so the default passed in is returned.
        assertEquals("none", JsonUtil.getAsStringOrDefault(jo, "override", "none"));
    }

    static class Base { int n; }
    static class Sub extends Base { }

    @Test
    void typedGsonBuilderRoutesExactlyTheRegisteredType() {
        BasicTypedDeserializer<Base> deserializer = new BasicTypedDeserializer<>(Base.class, "base") {
            @Override
            public Base deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                Base b = new Base();
                // The value is read under the key named by the type identifier, so {"base": 3}
                // gives 3 * 10 = 30.
                b.n = JsonUtil.getAsInt(json.getAsJsonObject(), getTypeIdentifier()) * 10;
                return b;
            }
        };
        Gson gson = JsonUtil.createTypedGsonBuilder(new ITypedJsonDeserializer<?>[]{deserializer}).create();

        assertEquals(30, gson.fromJson("{\"base\": 3}", Base.class).n);
        // Sub is not routed to the registered deserializer, so field n is filled by Gson's own
        // field reading.
        assertEquals(4, gson.fromJson("{\"n\": 4}", Sub.class).n, "a subclass keeps gson's own reading");
    }
}
