/*
 * Immutable namespace and location pair written as "namespace:location"; equality, hash code and
 * ordering all use both strings, so instances can serve as map keys and sort by namespace first.
 */
package com.ixnotec.vlib.util.id;

import com.ixnotec.vlib.util.StringUtil;

public class NamespaceLocation implements Comparable<NamespaceLocation>, INamespaceLocation {

    protected final String namespace;
    protected final String location;

    public NamespaceLocation(String namespace, String location) {
        this.namespace = namespace;
        this.location = location;
    }

    @Override
    public String toString() {
        return namespace + ":" + location;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof NamespaceLocation)) return false;
        NamespaceLocation other = (NamespaceLocation) o;
        return this.namespace.equals(other.namespace) && this.location.equals(other.location);
    }

    @Override
    public int compareTo(NamespaceLocation other) {
        // Location only breaks ties, so "a:z" sorts before "b:a".
        int i = namespace.compareTo(other.namespace);
        if (i == 0) {
            i = location.compareTo(other.location);
        }
        return i;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getLocation() {
        return location;
    }

    public static NamespaceLocation fromString(String str) {
        NamespaceLocation n = null;
        // Splits on every colon and keeps the first two pieces: "mod:item" gives mod and item,
        // ":b" gives an empty namespace, "a:b:c" drops c, and "a" or "a:" yields null.
        if(!StringUtil.isNullOrEmpty(str)) {
            String[] split = str.split(":");
            if(split.length > 1) {
                n = new NamespaceLocation(split[0], split[1]);
            }
        }
        return n;
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + location.hashCode();
    }

}
