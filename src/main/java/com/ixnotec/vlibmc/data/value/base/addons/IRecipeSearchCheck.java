/*
 * Declares looseCheck, a boolean test on an input of DATA_TYPE.
 */
package com.ixnotec.vlibmc.data.value.base.addons;

public interface IRecipeSearchCheck <DATA_TYPE>{

    boolean looseCheck(DATA_TYPE input);

}
