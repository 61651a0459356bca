/*
 * Functional interface for a callback taking three arguments, returning nothing.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Action3a<A, B, C> {
    void execute(A a, B b, C c);
}
