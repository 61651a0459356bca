/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ixnotec.vlib.guide.client;

public class GuidePage {
}
