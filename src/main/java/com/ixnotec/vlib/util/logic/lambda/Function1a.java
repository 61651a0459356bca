/*
 * Functional interface mapping one argument to a result of RESULT.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Function1a<A, RESULT> {
    RESULT execute(A a);
}
