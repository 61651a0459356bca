package com.ixnotec.vlibmc.ui.client.screen.util.format;

/**
 * The direction in which elements are laid out one after another.
 */
public enum Alignment {

	HORIZONTAL,
	VERTICAL

}
