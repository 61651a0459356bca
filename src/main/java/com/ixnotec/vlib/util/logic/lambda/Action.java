/*
 * Functional interface for a callback taking no arguments, returning nothing.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Action {
    void execute();
}
