/*
 * Clamps a value into min..max for each primitive numeric type, giving min below the range and max
 * above it.
 */
package com.ixnotec.vlib.util.math;

/**
 * Each clamp returns its own type, so callers can assign the result without a cast.
 */
public class MathUtil {

    public static byte clamp(byte value, byte min, byte max) {
        return value < min ? min : value > max ? max : value;
    }

    public static short clamp(short value, short min, short max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * min is tested first, so if min exceeds max the range is inverted: clamp(5, 10, 0) gives 10
     * and clamp(20, 10, 0) gives 0.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static long clamp(long value, long min, long max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }
}
