/*
 * Functional interface mapping three arguments to a result of RESULT.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Function3a<A, B, C, RESULT> {
    RESULT execute(A a, B b, C c);
}
