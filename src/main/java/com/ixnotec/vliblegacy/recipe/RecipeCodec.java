package com.ixnotec.vliblegacy.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * Serializes one kind of recipe to and from json. Recipes sharing a key are treated as
 * versions of the same recipe.
 *
 * @param <R> the recipe type
 */
public interface RecipeCodec<R> {

	/**
	 * @param json the recipe json
	 * @return the recipe described by the json
	 * @throws JsonParseException if the json is not a valid recipe
	 */
	R read(JsonObject json) throws JsonParseException;

	/** @param recipe the recipe to serialize */
	JsonObject write(R recipe);

	/**
	 * @param recipe the recipe
	 * @return the key identifying the recipe
	 */
	String key(R recipe);

	/**
	 * Normalizes a key read from saved data.
	 * <p>
	 * Default implementation simply returns the string given to it.
	 * </p>
	 * @param key a key from saved data
	 * @return the normalized key
	 */
	default String normalizeKey(String key) {
		// Return the same form that key() gives for the matching recipe, or saved keys will not
		// line up with current recipes.
		return key;
	}
}
