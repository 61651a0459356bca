package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlibmc.data.base.IWritableCheck;
import com.ixnotec.vlibmc.io.network.IWritePacketData;

import java.util.List;

/**
 * 食 Output Ingredients for Recipes 食
 *
 * @param <OUTPUT_TYPE> Type of value the ingredient returns
 */
public interface IOutputIngredient<OUTPUT_TYPE> extends IWritePacketData, IWritableCheck {

    /**
     * Get the amount of results this Output Ingredient generates
     */
    int requestAmount();

    List<OUTPUT_TYPE> request();

    /**
     * Returns the first requested value. An empty list from request() makes List.get throw
     * IndexOutOfBoundsException.
     */
    default OUTPUT_TYPE requestFirst() {
        return request().get(0);
    }

}
