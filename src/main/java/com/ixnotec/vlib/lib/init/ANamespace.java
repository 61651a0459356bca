/*
 * Abstract base for a class that supplies a mod namespace.
 */
package com.ixnotec.vlib.lib.init;

public abstract class ANamespace implements IModNamespace {

}
