/*
 * Size and position contract for GUI objects. It keeps an actual position and an offset position
 * apart, and each one has derived far-edge values.
 */
package com.ixnotec.vliblegacy.client.gui;

public interface IGuiPositioning {
	
	int getXSize(); int getYSize();
	
	void setXSize(int xSize); void setYSize(int ySize);
	
	int getXPosActual(); int getYPosActual();
	
	/**
	 * The largest coordinate is the far edge: position plus size. For example, an actual x of 10
	 * with an x size of 20 gives 30.
	 */
	default int getXPosActualLargest() { return getXPosActual() + getXSize(); }
	default int getYPosActualLargest() { return getYPosActual() + getYSize(); }
	
	int getXPosOffset(); int getYPosOffset();
	
	default int getXPosOffsetLargest() { return getXPosOffset() + getXSize(); }
	default int getYPosOffsetLargest() { return getYPosOffset() + getYSize(); }
	
	void setXPosOffset(int xPosOffset); void setYPosOffset(int yPosOffset);
	
	/**
	 * Returns false unless an implementer overrides it.
	 */
	default boolean isEnabledOutsideOfGui() {
		return false;
	}
}
