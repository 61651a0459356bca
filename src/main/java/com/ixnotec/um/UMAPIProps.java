/*
 * Holds the mod's identifying constants: id, display name and version, plus a Forge dependency
 * string requiring at least FORGE_VERSION.
 */
package com.ixnotec.um;

/**
 * The properties for the API
 */
public class UMAPIProps {

	public static final String MOD_ID = "universalmodifiers";
	public static final String MOD_NAME = "Universal Modifiers";
	public static final String VERSION = "1.12.2-1.0.9a";;

	public static final String FORGE_VERSION = "1.12-14.21.0.2333";
	public static final String DEPENDENCIES = "required-after:forge@[" + FORGE_VERSION + ",);";

}
