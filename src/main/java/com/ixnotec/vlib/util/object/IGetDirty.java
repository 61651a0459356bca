package com.ixnotec.vlib.util.object;

/**
 * Object that records whether it changed since it was last cleaned.
 */
public interface IGetDirty {
    boolean isDirty();
    void clean();
}
