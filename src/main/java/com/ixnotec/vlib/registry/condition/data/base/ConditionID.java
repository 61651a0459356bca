/*
 * Identifies a condition by a namespace and location pair, created from two strings, from a VLID,
 * or parsed from colon-separated text.
 */
package com.ixnotec.vlib.registry.condition.data.base;

import com.ixnotec.vlib.util.StringUtil;
import com.ixnotec.vlib.util.id.NamespaceLocation;
import com.ixnotec.vlibmc.util.wrapped.VLID;

public class ConditionID extends NamespaceLocation {

    public ConditionID(String modID, String conditionID) {
        super(modID, conditionID);
    }

    public ConditionID(VLID namespace) {
        this(namespace.getNamespace(), namespace.getLocation());
    }


    /**
     * Splits on every colon and uses only the first two parts, so "a:b:c" gives namespace a and
     * location b; null, empty or colon-free text yields null, and so does "a:" because split drops
     * the trailing empty part.
     */
    public static ConditionID fromString(String text) {
        ConditionID n = null;

        if (!StringUtil.isNullOrEmpty(text)) {
            String[] split = text.split(":");

            if (split.length > 1) {
                n = new ConditionID(split[0], split[1]);
            }
        }

        return n;
    }

    public static boolean isValid(String id) {
        return fromString(id) != null;
    }
}
