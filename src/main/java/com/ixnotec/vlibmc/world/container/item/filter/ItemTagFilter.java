/*
 * Declares an item tag filter type that has no fields or methods.
 */
package com.ixnotec.vlibmc.world.container.item.filter;

public class ItemTagFilter {
}
