/*
 * A recipe condition that holds only while every listed mod id is loaded. It checks through
 * VLibMC.getModUtil().isModLoaded on each isValid call, so the result follows the current mod
 * list. Its HANDLER is registered under ID by ConditionHandlerRegistry and builds instances from
 * JSON.
 */
package com.ixnotec.vlibmc.data.recipe.condition.impl;

import com.google.gson.JsonObject;
import com.ixnotec.vlib.io.JsonUtil;
import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlibmc.VLibMC;
import com.ixnotec.vlibmc.data.recipe.condition.ConditionHandler;
import com.ixnotec.vlibmc.data.recipe.condition.ICondition;

public class AllModsPresentCondition implements ICondition {

    public static final String ID = "all_mods_present";

    protected final String[] value;

    public AllModsPresentCondition(String... value) {
        this.value = value;
    }

    /**
     * Returns false at the first id that is not loaded. An empty id array returns true, though
     * HANDLER never builds one.
     */
    @Override
    public boolean isValid() {
        for(String s : value) {
            if(!VLibMC.getModUtil().isModLoaded(s)) return false;
        }
        return true;
    }

    @Override
    public String getID() {
        return ID;
    }

    public static final ConditionHandler<AllModsPresentCondition> HANDLER = new ConditionHandler<>(AllModsPresentCondition.ID) {
        @Override
        public AllModsPresentCondition deserialize(JsonObject json) {
            // Reads one mod id, or a list of them, from a field named like the type, e.g.
            // {"type":"all_mods_present","all_mods_present":"x"} or ["x","y"]. A missing or empty value
            // yields null.
            JsonObject jo = json.getAsJsonObject();
            String value = JsonUtil.getAsStringOrDefault(jo, AllModsPresentCondition.ID, "");
            // The single-string read, wrapped in a one-element array, is the fallback for the
            // array read, so either JSON form ends up as an array here.
            String[] values = JsonUtil.getAsStringArrayOrDefault(jo, AllModsPresentCondition.ID, StringUtil.isNullOrEmpty(value) ? new String[0] : new String[] { value });
            if(values.length == 0) {
                return null;
            }
            return new AllModsPresentCondition(values);
        }
    };

}
