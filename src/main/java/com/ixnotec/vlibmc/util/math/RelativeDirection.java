package com.ixnotec.vlibmc.util.math;

/**
 * A side of a block as seen from the block itself, facing its front.
 */
public enum RelativeDirection {

    FORWARD, BACKWARD, LEFT, RIGHT, UP, DOWN;

    private static final RelativeDirection[] ALL = values();

    public static RelativeDirection[] getALL() {
        return ALL;
    }
}
