package com.ixnotec.vlibmc.ui.client.screen.util.format;

/**
 * The direction in which a progress bar fills.
 */
public enum ProgressionDirection {

	TO_LEFT,
	TO_RIGHT,
	UPWARD,
	DOWNWARD

}
