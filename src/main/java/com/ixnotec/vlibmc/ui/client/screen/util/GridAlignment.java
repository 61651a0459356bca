package com.ixnotec.vlibmc.ui.client.screen.util;

import com.ixnotec.vlibmc.ui.client.screen.util.format.Alignment;

/**
 * A grid of equal cells with gaps between them, perLine cells to a line.
 */
public class GridAlignment {

	protected final int cellWidth;
	protected final int cellHeight;
	protected final int gapX;
	protected final int gapY;
	protected final int perLine;
	protected final Alignment alignment;

	public GridAlignment(int cellWidth, int cellHeight, int gapX, int gapY, int perLine, Alignment alignment) {
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
		this.gapX = gapX;
		this.gapY = gapY;
		this.perLine = perLine;
		this.alignment = alignment;
	}

	/**
	 * Offset of a column from the grid's left edge: cells 6 wide with a gap of 2 put column 2 at 16.
	 */
	public int getXOffset(int column) {
		return column * (this.cellWidth + this.gapX);
	}

	/**
	 * Offset of a row from the grid's top edge.
	 */
	public int getYOffset(int row) {
		return row * (this.cellHeight + this.gapY);
	}

}
