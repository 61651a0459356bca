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

    /** fromNormal: null unless the vector is one direction's unit step */
    public static Direction m_122372_(int x, int y, int z) {
        for (Direction d : values()) {
            if (d.stepX == x && d.stepY == y && d.stepZ == z) {
                return d;
            }
        }
        return null;
    }
}
