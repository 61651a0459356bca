package com.ixnotec.vlibmc.data.recipe.ingredient._new;

/**
 * A type of ingredient, identified by an id and its class.
 */
public class IngredientType {

    protected final String id;
    protected final Class clazz;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public IngredientType(String id, Class clazz) {
        this.id = id;
        this.clazz = clazz;
    }

}
