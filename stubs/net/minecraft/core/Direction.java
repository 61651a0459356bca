// Stand-in for Minecraft's Direction: the six sides of a block.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int stepX, stepY, stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    /** getNearest: the direction whose step is closest to the vector (the first of equals, NORTH for none) */
    public static Direction m_122366_(double x, double y, double z) {
        Direction nearest = NORTH;
        float best = Float.MIN_VALUE;
        for (Direction d : values()) {
            float dot = (float) x * d.stepX + (float) y * d.stepY + (float) z * d.stepZ;
            if (dot > best) {
                best = dot;
                nearest = d;
            }
        }
        return nearest;
    }
}
