/*
 * Functional interface that supplies a value of TYPE on request.
 */
package com.ixnotec.vlib.util.logic.lambda;

@FunctionalInterface
public interface Provider<TYPE> {
    TYPE request();
}
