/*
 * Declares a public class that currently has no fields or methods.
 */
package com.ixnotec.vlibmc.world.level.blockentity.base;

public class BlockEntityUtil {

}
