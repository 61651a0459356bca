package com.ixnotec.vlibmc.util.math;

/**
 * A way to lay a structure's x, y and z axes onto the world's: each constant names which world
 * axis each of the structure's axes runs along, in order.
 */
public enum XYZOrientation {

    XYZ, XZY, YXZ, YZX, ZXY, ZYX

}
