/*
 * Functional interface for a callback taking one argument, returning nothing.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Action1a<A> {
    void execute(A a);
}
