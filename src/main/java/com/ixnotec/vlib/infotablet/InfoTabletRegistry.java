/*
 * Empty class: it declares no fields, methods or constructors.
 */
package com.ixnotec.vlib.infotablet;

public class InfoTabletRegistry {

}
