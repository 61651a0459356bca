package com.ixnotec.vlib.util.math;

/**
 * Range of ints from start (inclusive) to end (exclusive), so ranges that share a boundary, e.g.
 * (0,3) and (3,5), do not overlap.
 */
public class IntRange {

    public static final IntRange EMPTY = new IntRange(0, 0);

    protected final int start, end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean isInRange(int value) {
        return isInRange(value, true, false);
    }

    public boolean isInRange(int value, boolean inclStart, boolean inclEnd) {
        boolean afterStart = inclStart ? value >= start : value > start;
        boolean beforeEnd = inclEnd ? value <= end : value < end;
        return afterStart && beforeEnd;
    }

    /**
     * Turns a global index into a position within this range, e.g. 4 in (3,5) gives 1.
     */
    public int getPosition(int globalIndex) {
        return globalIndex - start;
    }
}
