package com.ixnotec.vlibmc.data.recipe.ingredient;

import com.ixnotec.vlibmc.data.base.IWritableCheck;
import com.ixnotec.vlibmc.io.network.IWritePacketData;

import java.util.List;

/**
 * 食 Input Ingredients for Recipes 食
 *
 *
 * @param <INPUT_TYPE> Type of value the ingredient returns
 */
public interface IInputIngredient<INPUT_TYPE> extends IWritePacketData, IWritableCheck {

    int requestAmount();

    /**
     * Decides whether a candidate value satisfies this ingredient; requestDisplay lists the values
     * to show for it.
     */
    boolean test(INPUT_TYPE e);

    List<INPUT_TYPE> requestDisplay();

}
