/*
 * A recipe condition that reports whether it currently holds and which type ID it has.
 */
package com.ixnotec.vlibmc.data.recipe.condition;

public interface ICondition {

    boolean isValid();

    String getID();

}
