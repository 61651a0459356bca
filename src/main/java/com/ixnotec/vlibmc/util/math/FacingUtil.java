package com.ixnotec.vlibmc.util.math;

import com.ixnotec.vlib.util.annotations.Nullable;

import net.minecraft.core.Direction;

public class FacingUtil {

    /**
     * The side as seen from a block whose front faces the given way. LEFT and RIGHT are the block's
     * own: facing NORTH, its left side is WEST. A block facing up or down has only a FORWARD and a
     * BACKWARD side; its other sides and a null argument give null.
     */
    @Nullable
    public static RelativeDirection getRelativeFrom(Direction facing, Direction side) {
        if (facing == null || side == null) {
            return null;
        }
        if (side == facing) {
            return RelativeDirection.FORWARD;
        }
        if (side == opposite(facing)) {
            return RelativeDirection.BACKWARD;
        }
        if (facing == Direction.UP || facing == Direction.DOWN) {
            return null;
        }
        if (side == Direction.UP) {
            return RelativeDirection.UP;
        }
        if (side == Direction.DOWN) {
            return RelativeDirection.DOWN;
        }
        return side == clockwise(facing) ? RelativeDirection.RIGHT : RelativeDirection.LEFT;
    }

    private static Direction opposite(Direction d) {
        return switch (d) {
            case DOWN -> Direction.UP;
            case UP -> Direction.DOWN;
            case NORTH -> Direction.SOUTH;
            case SOUTH -> Direction.NORTH;
            case WEST -> Direction.EAST;
            case EAST -> Direction.WEST;
        };
    }

    /** Seen from above; only called for a horizontal direction. */
    private static Direction clockwise(Direction d) {
        return switch (d) {
            case NORTH -> Direction.EAST;
            case EAST -> Direction.SOUTH;
            case SOUTH -> Direction.WEST;
            default -> Direction.NORTH;
        };
    }

}
