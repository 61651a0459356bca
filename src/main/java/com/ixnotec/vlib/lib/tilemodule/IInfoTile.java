package com.ixnotec.vlib.lib.tilemodule;

/**
 * A tile that can provide an info text.
 */
public interface IInfoTile {

    /**
     * Returns the info text this tile provides.
     */
    String getInfo();

}
