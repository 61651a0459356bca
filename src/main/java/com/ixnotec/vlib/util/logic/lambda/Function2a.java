/*
 * Functional interface mapping two arguments to a result of RESULT.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Function2a<A, B, RESULT> {
    RESULT execute(A a, B b);
}
