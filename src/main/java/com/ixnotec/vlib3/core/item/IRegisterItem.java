/*
 * An empty interface that declares no methods for implementers.
 */
package com.ixnotec.vlib3.core.item;

public interface IRegisterItem {
	
}
