package com.ixnotec.vlibmc.util.intefaces;

/**
 * Something that does a step of its work each time it is ticked.
 */
public interface ITick {

    void tick();

}
