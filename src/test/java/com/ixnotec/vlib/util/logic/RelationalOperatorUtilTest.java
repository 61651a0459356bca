/*
 * Reads left, operator and right from a JSON object and checks the comparison. The cases cover
 * symbols, a named operator, an unknown symbol and the lookup that takes a fallback.
 */
package com.ixnotec.vlib.util.logic;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.logic.operators.RelationalOperator;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RelationalOperatorUtilTest {

    private static boolean compare(String json) {
        JsonObject jo = JsonParser.parseString(json).getAsJsonObject();
        RelationalOperator operator = RelationalOperator.getFromString(JsonUtil.getAsString(jo, "operator"));
        return RelationalOperatorUtil.check(JsonUtil.getAsInt(jo, "left"), operator, JsonUtil.getAsInt(jo, "right"));
    }

    @Test
    void comparesWithTheOperatorReadFromJson() {
        assertTrue(compare("{\"left\": 3, \"operator\": \">=\", \"right\": 3}"));
        assertFalse(compare("{\"left\": 3, \"operator\": \"<\", \"right\": 3}"));
        // A word name is accepted as well as a symbol: 2 is not equal to 3.
        assertTrue(compare("{\"left\": 2, \"operator\": \"not_equal\", \"right\": 3}"));
        // getFromString rejects the unknown symbol "=>" with IllegalArgumentException, whereas
        // from, below, returns its fallback.
        assertThrows(IllegalArgumentException.class, () -> compare("{\"left\": 2, \"operator\": \"=>\", \"right\": 3}"));

        assertEquals(RelationalOperator.EQUAL, RelationalOperator.from("=>", RelationalOperator.EQUAL));
        // The output of an operator's toString is accepted by from, so the lookup round-trips.
        assertEquals(RelationalOperator.GREATER_THAN_OR_EQUAL,
                RelationalOperator.from(RelationalOperator.GREATER_THAN_OR_EQUAL.toString(), RelationalOperator.EQUAL));
    }
}
