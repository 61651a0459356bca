package com.ixnotec.vlib.io.json.typedconfig.property;

import com.google.gson.JsonElement;
import com.ixnotec.vlib.util.annotations.NotNull;

/**
 * Reads and writes one property type. The type id is stored beside each value in the file, so
 * loading finds the parser again.
 */
public abstract class PropParserBase<P> {

    protected final String typeId;

    public PropParserBase(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public abstract P fromJson(@NotNull JsonElement json) throws Exception;

    public abstract JsonElement toJson(@NotNull P prop) throws Exception;
}
