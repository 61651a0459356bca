/*
 * Singleton that maps a condition type string to its ConditionHandler and turns a JSON condition
 * into an ICondition by reading its "type" field. The private constructor registers the
 * all-mods-absent and all-mods-present handlers under their IDs, and get() returns the single
 * instance.
 */
package com.ixnotec.vlibmc.data.recipe.condition;

import com.google.common.collect.Maps;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.annotations.Nullable;
import com.ixnotec.vlibmc.data.recipe.condition.impl.AllModsAbsentCondition;
import com.ixnotec.vlibmc.data.recipe.condition.impl.AllModsPresentCondition;

import java.util.Map;

public class ConditionHandlerRegistry {

    private static final ConditionHandlerRegistry INST = new ConditionHandlerRegistry();

    public static ConditionHandlerRegistry get() {
        return INST;
    }

    protected volatile Map<String,ConditionHandler> STH = Maps.newConcurrentMap();

    private ConditionHandlerRegistry() {
        STH.put(AllModsAbsentCondition.ID, AllModsAbsentCondition.HANDLER);
        STH.put(AllModsPresentCondition.ID, AllModsPresentCondition.HANDLER);
    }

    /**
     * Returns null for a non-object element, or when the type comes back null, empty or
     * unregistered. Otherwise it returns the handler's result, which may itself be null:
     * {"type":"all_mods_present"} with no all_mods_present field reaches the handler and yields
     * null.
     */
    public @Nullable ICondition deserialize(JsonElement je) {
        if(je.isJsonObject()) {
            JsonObject jo = je.getAsJsonObject();
            String type = JsonUtil.getAsString(jo,"type");
            if(StringUtil.isNullOrEmpty(type) || !STH.containsKey(type)) return null;
            ConditionHandler ch = STH.get(type);
            return ch.deserialize(jo);
        }
        return null;
    }

}
