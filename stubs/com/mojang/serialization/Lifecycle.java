// Stand-in for DataFixerUpper's Lifecycle: how settled a registered value is.
package com.mojang.serialization;

public class Lifecycle {

    private static final Lifecycle STABLE = new Lifecycle();

    public static Lifecycle stable() {
        return STABLE;
    }
}
