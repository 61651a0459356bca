/*
 * Checks the value handlers: checkers built from JSON with a Gson made from every handler, compare
 * their value against an input with an operator, and providers and checkers written to a buffer
 * read back equal. An unknown type name has no checker type.
 */
package com.ixnotec.vlibmc.data.value;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlibmc.data.value.base.IValueChecker;
import com.ixnotec.vlibmc.data.value.base.IValueProvider;
import com.ixnotec.vlibmc.data.value.raw.primative.RawByte;
import com.ixnotec.vlibmc.data.value.raw.primative.RawDouble;
import com.ixnotec.vlibmc.data.value.raw.primative.RawFloat;
import com.ixnotec.vlibmc.data.value.raw.primative.RawInt;
import com.ixnotec.vlibmc.data.value.raw.primative.RawLong;
import com.ixnotec.vlibmc.data.value.raw.primative.RawShort;
import com.ixnotec.vlibmc.data.value.raw.primative.RawStringValue;

import java.util.List;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ValueTest {

    /** The gson a RecipeSerializer builds from the value handlers. */
    private static final Gson GSON = JsonUtil.createTypedGsonBuilder(ValueHandlerRegistry.get().getAllHandlers()).create();

    /**
     * The checker type comes from the object's first key, e.g. "raw:int"; Gson keeps keys in
     * insertion order, so the type key must come first.
     */
    private static <T> IValueChecker<T> checker(String json) {
        JsonObject jo = JsonParser.parseString(json).getAsJsonObject();
        return GSON.fromJson(jo, ValueHandlerRegistry.get().getCheckerType(jo.keySet().iterator().next()));
    }

    @Test
    void numberCheckersCompareTheirValueWithTheOperatorToTheInput() {
        // The checker's value is on the left: 5 <= 7 passes and 5 <= 4 fails.
        IValueChecker<Integer> upTo = checker("{\"raw:int\": 5, \"check_type\": \"<=\"}");
        assertTrue(upTo.check(5));
        assertTrue(upTo.check(7));
        assertFalse(upTo.check(4));

        // With no check_type, 5 matches only 5.
        IValueChecker<Integer> equal = checker("{\"raw:int\": 5}");
        assertTrue(equal.check(5));
        assertFalse(equal.check(6));

        // 1.5 > 1.0 passes; 1.5 > 1.5 fails.
        IValueChecker<Double> above = checker("{\"raw:double\": 1.5, \"check_type\": \">\"}");
        assertTrue(above.check(1.0));
        assertFalse(above.check(1.5));
    }

    @Test
    void valuesCrossTheWireAsIdentifierThenBody() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        ValueHandlerRegistry registry = ValueHandlerRegistry.get();
        List<IValueProvider<?>> sent = List.of(new RawInt.Provider(5), new RawShort.Provider((short) 6), new RawLong.Provider(7L),
                new RawFloat.Provider(8.5f), new RawByte.Provider((byte) 9), new RawDouble.Provider(10.5), new RawStringValue("end"));
        // Every provider type is written in turn, and then a checker, all to one buffer.
        sent.forEach(p -> registry.writeProvider(p, buf));
        registry.writeChecker(checker("{\"raw:int\": 5, \"check_type\": \"<=\"}"), buf);

        for (IValueProvider<?> p : sent) {
            assertEquals(p.request(), registry.readProvider(buf).request());
        }
        IValueChecker<Integer> read = registry.readChecker(buf);
        assertTrue(read.check(7));
        assertFalse(read.check(4));
        // Nothing is left unread, so each read takes exactly the bytes its write put in.
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void unknownValueTypesAreRefused() {
        assertNull(ValueHandlerRegistry.get().getCheckerType("raw:nothing"));
        // The buffer holds only the name "raw:nothing", written by m_130070_.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130070_("raw:nothing");
        assertThrows(NullPointerException.class, () -> ValueHandlerRegistry.get().readChecker(buf));
    }
}
