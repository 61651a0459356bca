/*
 * Names the two sides, client and server, that code can run on.
 */
package com.ixnotec.vlibmc.util.side;

public enum Side {
    CLIENT, SERVER
}
