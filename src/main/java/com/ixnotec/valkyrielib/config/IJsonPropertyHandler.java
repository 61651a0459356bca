/*
 * Converts one property type between a JsonObject and its typed form, under an identifier string.
 */
package com.ixnotec.valkyrielib.config;

import com.google.gson.JsonObject;

public interface IJsonPropertyHandler<T extends IJsonProperty> {
	
	
	public String getPropertyIdentifier();
	
	public T getPropertyFromJson(JsonObject json);
	
	public void addPropertyToJson(JsonObject json, T property);
	
}
