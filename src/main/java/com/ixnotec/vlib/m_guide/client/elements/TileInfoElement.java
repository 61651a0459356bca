/*
 * Draws one tile info section's localized text as a GUI element, placed at the GUI's left and top
 * edges plus the element's own stored offset. Color and alignment are set through chained setters
 * after construction. Each draw and size call reads the section's localized text again, so changes
 * to that text appear on the next frame. The position getters and setters work on the stored
 * offset, while the actual position adds the GUI origin; all of these calls dereference the
 * inherited gui, so it must be set first.
 */
package com.ixnotec.vlib.m_guide.client.elements;

import com.ixnotec.vlib.legacy.util.helpers.ColorUtil;
import com.ixnotec.vlib.lib.client.gui.base.IGuiDraw;
import com.ixnotec.vlib.lib.client.gui.elements.VLElement;
import com.ixnotec.vlib.m_guide.registry.TileInfoSection;

import net.minecraft.client.renderer.GlStateManager;

public class TileInfoElement extends VLElement implements IGuiDraw {
	
	private TileInfoSection info;
	
	
	protected HAlignment hAlignment = HAlignment.LEFT;
	protected VAlignment vAlignment = VAlignment.TOP;
	/**
	 * These are offsets from the GUI's left and top edges, not screen coordinates.
	 */
	protected int xPos, yPos;
	protected int textColor;
	
	public TileInfoElement (String elementID, int x, int y, TileInfoSection info) {
		super(elementID);
		this.info = info;
		this.xPos = x;
		this.yPos = y;
		// The text stays white until setColor replaces it.
		this.textColor = ColorUtil.MC_WHITE_A;
	}
	
	@Override
	public void drawBackgroundLayer(int mx, int my, float partialTicks) {
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		int tsw = gui.getFontRenderer().func_78256_a(info.getLocalizedInfo());
		int tsh = gui.getFontRenderer().field_78288_b;
		// The offsets are derived from the same two values that getXSize and getYSize return, so
		// the drawn text and the reported size agree.
		int xOffset = hAlignment.getOffset(tsw);
		int yOffset = vAlignment.getOffset(tsh);
		gui.getFontRenderer().func_78276_b(info.getLocalizedInfo(), gui.getGuiLeft() + xPos + xOffset, gui.getGuiTop() + yPos + yOffset, textColor);
	}
	
	/**
	 * Returns this so calls can be chained, as GOTileInfo does right after construction.
	 */
	public TileInfoElement setColor(int color) {
		this.textColor = color;
		return this;
	}
	
	public TileInfoElement setVerticalAlignment(VAlignment va) {
		this.vAlignment = va;
		return this;
	}
	
	public TileInfoElement setHorizontalAlignment(HAlignment ha) {
		this.hAlignment = ha;
		return this;
	}
	
	/**
	 * All text is drawn in the background layer, so nothing is drawn here.
	 */
	@Override
	public void drawForegroundLayer(int mx, int my, float partialTicks) {
	}
	
	@Override
	public int getXSize() {
		return gui.getFontRenderer().func_78256_a(info.getLocalizedInfo());
	}
	
	@Override
	public int getYSize() {
		return gui.getFontRenderer().field_78288_b;
	}
	
	@Override
	public int getXPosActual() {
		return gui.getGuiLeft() + xPos;
	}
	
	@Override
	public int getYPosActual() {
		return gui.getGuiTop() + yPos;
	}
	
	@Override
	public int getXPosOffset() {
		return xPos;
	}
	
	@Override
	public int getYPosOffset() {
		return yPos;
	}
	
	@Override
	public void setXPosOffset(int xPos) {
		this.xPos = xPos;
	}
	
	@Override
	public void setYPosOffset(int yPos) {
		this.yPos = yPos;
	}
	
	@Override
	public void init() {
	}
	
}
