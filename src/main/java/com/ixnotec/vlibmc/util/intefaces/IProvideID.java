package com.ixnotec.vlibmc.util.intefaces;

import com.ixnotec.vlibmc.util.wrapped.VLID;

/**
 * Something known by an id.
 */
public interface IProvideID {

    VLID getID();

}
