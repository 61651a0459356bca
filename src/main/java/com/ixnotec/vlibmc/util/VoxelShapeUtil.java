/*
 * Turns one box described in up-facing terms into a six-argument box for each facing. It does this
 * by swapping axes and, for down, north and west, mirroring the offset within a 16-unit range.
 */
package com.ixnotec.vlibmc.util;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VoxelShapeUtil {

    public static VoxelShape upBox(double upX, double upY, double upZ, double upXSize, double upYSize, double upZSize) {
        return Block.m_49796_(upX, upY, upZ, upX + upXSize, upY + upYSize, upZ + upZSize);
    }

    public static VoxelShape downBox(double upX, double upY, double upZ, double upXSize, double upYSize, double upZSize) {
        // The up offset is mirrored: upY = 2 with upYSize = 3 spans 11 to 14 on the second axis
        // instead of 2 to 5.
        return Block.m_49796_(upX, 16 - upY - upYSize, upZ, upX + upXSize, 16 - upY, upZ + upZSize);
    }

    public static VoxelShape northBox(double upX, double upY, double upZ, double upXSize, double upYSize, double upZSize) {
        // upZ moves to the second axis and upY to the third, mirrored as in downBox. southBox uses
        // the same swap without mirroring.
        return Block.m_49796_(upX, upZ, 16 - upY - upYSize, upX + upXSize, upZ + upZSize, 16 - upY);
    }

    public static VoxelShape southBox(double upX, double upY, double upZ, double upXSize, double upYSize, double upZSize) {
        return Block.m_49796_(upX, upZ, upY, upX + upXSize, upZ + upZSize, upY + upYSize);
    }

    public static VoxelShape eastBox(double upX, double upY, double upZ, double upXSize, double upYSize, double upZSize) {
        return Block.m_49796_(upY, upX, upZ, upY + upYSize, upX + upXSize, upZ + upZSize);
    }

    public static VoxelShape westBox(double upX, double upY, double upZ, double upXSize, double upYSize, double upZSize) {
        return Block.m_49796_(16 - upY - upYSize, upX, upZ, 16 - upY, upX + upXSize, upZ + upZSize);
    }

}
