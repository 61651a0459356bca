/*
 * Functional interface for a callback taking two arguments, returning nothing.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Action2a<A, B> {
    void execute(A a, B b);
}
