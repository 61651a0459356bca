package com.ixnotec.vlibmc.data.value.base;

/**
 * Anything that extends can be a value checker
 *
 * DATA is an example the data e.g. int, tag, blockstate
 *
 * VALUE must extend IValue
 *
 * */
public interface IValueCheckerHandler <DATA, VALUE extends IValueChecker<DATA>> {

}
