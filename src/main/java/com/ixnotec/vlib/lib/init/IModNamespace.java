/*
 * Supplies the namespace string used when building a block's identifiers.
 */
package com.ixnotec.vlib.lib.init;

public interface IModNamespace {

	public String getModNamespace();

}
