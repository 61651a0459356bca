/*
 * Lists the four transfer modes, each a pair of flags for input and output permission.
 */
package com.ixnotec.vlibmc.world.container;

public enum IOMode {

    NONE(false, false),
    IN(true, false),
    OUT(false, true),
    BOTH(true, true);

    protected final boolean in;
    protected final boolean out;

    protected static final IOMode[] ALL = values();

    IOMode(boolean in, boolean out) {
        this.in = in;
        this.out = out;
    }

    public boolean canInput() {
        return in;
    }

    public boolean canOutput() {
        return out;
    }

    /**
     * Wraps the ordinal modulo four, so 5 gives IN and 7 gives BOTH; a negative ordinal gives a
     * negative index and throws.
     */
    public static IOMode getFromOrdinal(int ordinal) {
        return ALL[ordinal % ALL.length];
    }

}
