package com.ixnotec.valkyrielib.config;

/**
 * Simple Interface for *all* json properties.
 * @param <T> Property type
 */
public interface IJsonProperty<T> {
	
	/**
	 * Handler that reads and writes this kind of property to json.
	 */
	public IJsonPropertyHandler getHandler();
}
