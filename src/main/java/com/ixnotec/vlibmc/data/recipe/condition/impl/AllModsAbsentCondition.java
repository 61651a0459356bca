/*
 * A recipe condition that holds while none of its listed mod ids is loaded. It checks through
 * VLibMC.getModUtil().isModLoaded each time isValid runs, so the answer follows the current mod
 * list rather than being fixed at load. Its HANDLER is registered under ID by
 * ConditionHandlerRegistry and builds instances from JSON.
 */
package com.ixnotec.vlibmc.data.recipe.condition.impl;

import com.google.gson.JsonObject;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.recipe.condition.ConditionHandler;
import com.ixnotec.vlibmc.data.recipe.condition.ICondition;

public class AllModsAbsentCondition implements ICondition {

    public static final String ID = "all_mods_absent";

    protected final String[] values;

    public AllModsAbsentCondition(String... value) {
        this.values = value;
    }

    /**
     * Stops at the first loaded id and returns false. An empty id array returns true, though
     * HANDLER never builds one.
     */
    @Override
    public boolean isValid() {
        for(String s : values) {
            if(VLibMC.getModUtil().isModLoaded(s)) return false;
        }
        return true;
    }

    @Override
    public String getID() {
        return ID;
    }

    public static final ConditionHandler<AllModsAbsentCondition> HANDLER = new ConditionHandler<>(AllModsAbsentCondition.ID) {
        @Override
        public AllModsAbsentCondition deserialize(JsonObject json) {
            // Reads one mod id, or a list of them, from a field named like the type, e.g.
            // {"type":"all_mods_absent","all_mods_absent":"x"} or ["x","y"]. A missing or empty value
            // yields null.
            JsonObject jo = json.getAsJsonObject();
            String value = JsonUtil.getAsStringOrDefault(jo, AllModsAbsentCondition.ID, "");
            // The single-string read, wrapped in a one-element array, is the fallback for the
            // array read, so either JSON form ends up as an array here.
            String[] values = JsonUtil.getAsStringArrayOrDefault(jo, AllModsAbsentCondition.ID, StringUtil.isNullOrEmpty(value) ? new String[0] : new String[] { value });
            if(values.length == 0) {
                return null;
            }
            return new AllModsAbsentCondition(values);
        }
    };

}
