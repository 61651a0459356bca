/*
 * A GUI element that also acts as the GUI for the child elements it holds. Children are attached
 * through addElement, which makes this container their gui and widens the container's box to cover
 * them. Update, draw, input and tooltip calls fan out to every child implementing the matching
 * interface, in insertion order. Screen queries from children (gui origin, sizes, font, hovering
 * text) are forwarded to the enclosing gui, so the container must itself have a gui set before any
 * of these run.
 */
package com.ixnotec.vlib.lib.client.gui.elements;

import com.ixnotec.vlib.lib.client.gui.VLGui;
import com.ixnotec.vlib.lib.client.gui.base.IGuiDraw;
import com.ixnotec.vlib.lib.client.gui.base.IGuiDrawTooltip;
import com.ixnotec.vlib.lib.client.gui.base.IGuiInput;
import com.ixnotec.vlib.lib.client.gui.base.IGuiInputAction;
import com.ixnotec.vlib.lib.client.gui.base.IGuiUpdate;
import com.ixnotec.vlib.lib.client.gui.base.ToolTipList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public abstract class VLElementContainer extends VLElement implements IGuiInput, IGuiInputAction, IGuiDraw, IGuiDrawTooltip, IGuiUpdate, VLGui {
	
	/**
	 * Offset of the container's box from the enclosing gui's left/top edge; hit tests add it to
	 * getGuiLeft/getGuiTop.
	 */
	protected int xPos = 0;
	protected int yPos = 0;
	/**
	 * Starting box size; addElement can only grow it, never shrink it.
	 */
	protected int xSize = 128;
	protected int ySize = 128;
	
	/**
	 * Children in insertion order, which is also the order they are updated, drawn and given
	 * input.
	 */
	protected List<VLElement> elements = new ArrayList<VLElement>();
	
	protected ToolTipList tooltips = new ToolTipList();
	
	public VLElementContainer(String elementID) {
		super(elementID);
	}
	
	public void setPos(int x, int y) {
		this.xPos = x;
		this.yPos = y;
	}

	public void setSize(int xSize, int ySize) {
		this.xSize = xSize;
		this.ySize = ySize;
	}

	/**
	 * Null elements are ignored. The element is bound to this container before its extent is read,
	 * so gui-relative queries it makes resolve through the container.
	 */
	public void addElement(VLElement ele) {
		if (ele != null) {
			ele.setGui(this);
			this.elements.add(ele);

			//dynamically resize as elements are added to the container
			if (this.getXPosActualLargest() < ele.getXPosActualLargest()) {
				// Width becomes the child's far edge minus the offset: with xPos 10 and a child
				// ending at 150, xSize becomes 140.
				this.xSize = ele.getXPosActualLargest() - this.xPos;
			}
			if (this.getYPosActualLargest() < ele.getYPosActualLargest()) {
				this.ySize = ele.getYPosActualLargest() - this.yPos;
			}
		}

	}

	@Override
	public void update() {
		// Non-updating children are skipped; no bounds or visibility check applies here.
		for (VLElement ele : this.elements) {
			if (ele instanceof IGuiUpdate) {
				((IGuiUpdate) ele).update();
			}
		}
	}

	@Override
	public void drawBackgroundLayer(int mx, int my, float partialTicks) {
		// Background and foreground visibility are checked separately, so a child can draw one
		// layer but not the other.
		for (VLElement ele : this.elements) {
			if (ele instanceof IGuiDraw) {
				if (((IGuiDraw) ele).isBackgroundVisible()) {
					((IGuiDraw) ele).drawBackgroundLayer(mx, my, partialTicks);
				}
			}
		}

	}

	@Override
	public void drawForegroundLayer(int mx, int my, float partialTicks) {
		for (VLElement ele : this.elements) {
			if (ele instanceof IGuiDraw) {
				if (((IGuiDraw) ele).isForegroundVisible()) {
					((IGuiDraw) ele).drawForegroundLayer(mx, my, partialTicks);
				}
			}
		}
	}

	@Override
	public boolean onMouseClicked(int mx, int my, int mouseButton) {
		boolean any = false;
		// Clicks outside the container's box reach no child. Inside it, every input-capable child
		// is offered the click, even after one has handled it.
		if (isInBox(mx, my, gui.getGuiLeft() + this.xPos, gui.getGuiTop() + this.yPos, this.xSize, this.ySize)) {

			for (VLElement ele : this.elements) {
				if (ele instanceof IGuiInput) {
					if (((IGuiInput) ele).onMouseClicked(mx, my, mouseButton)) {
						// The hook fires once per child that reports handling the click, and the
						// method returns true if at least one did.
						this.mouseClicked(ele, mx, my, mouseButton);
						any = true;
					}
				}
			}
		}
		return any;
	}

	@Override
	public boolean onMouseScrolled(int mx, int my, int scroll) {
		boolean any = false;
		if (isInBox(mx, my, gui.getGuiLeft() + this.xPos, gui.getGuiTop() + this.yPos, this.xSize, this.ySize)) {
			for (VLElement ele : this.elements) {
				if (ele instanceof IGuiInput) {
					if (((IGuiInput) ele).onMouseScrolled(mx, my, scroll)) {
						this.mouseScrolled(ele, mx, my, scroll);
						any = true;
					}
				}
			}
		}
		return any;
	}

	@Override
	public boolean onKeyTyped(char character, int keyCode) {
		boolean any = false;
		// Unlike the mouse handlers, key presses go to every input child with no box check.
		for (VLElement ele : this.elements) {
			if (ele instanceof IGuiInput) {
				if (((IGuiInput) ele).onKeyTyped(character, keyCode)) {
					this.keyTyped(ele, character, keyCode);
					any = true;
				}
			}
		}
		return any;
	}

	/**
	 * Empty hook called after a child handles a click; subclasses can react to specific elements
	 * here.
	 */
	@Override // override if you want to link it to something
	public void mouseClicked(VLElement ele, int mx, int my, int mouseButton) {
	}

	@Override // override if you want to link it to something
	public void mouseScrolled(VLElement ele, int mx, int my, int scroll) {
	}

	@Override // override if you want to link it to something
	public void keyTyped(VLElement ele, char character, int keyCode) {
	}

	@Override
	public Gui getGui() {
		return this.gui.getGui();
	}

	@Override
	public int getGuiLeft() {
		return this.gui.getGuiLeft();
	}

	@Override
	public int getGuiTop() {
		return this.gui.getGuiTop();
	}

	@Override
	public int getGuiSizeX() {
		return this.gui.getGuiSizeX();
	}

	@Override
	public int getGuiSizeY() {
		return this.gui.getGuiSizeY();
	}

	@Override
	public int getXSize() {
		return this.xSize;
	}

	@Override
	public int getYSize() {
		return this.ySize;
	}

	/**
	 * Reports the gui's origin, not origin plus xPos; the offset is exposed separately through
	 * getXPosOffset.
	 */
	@Override
	public int getXPosActual() {
		return this.getGuiLeft();
	}

	@Override
	public int getYPosActual() {
		return this.getGuiTop();
	}

	@Override
	public int getXPosOffset() {
		return this.xPos;
	}

	@Override
	public int getYPosOffset() {
		return this.yPos;
	}

	@Override
	public FontRenderer getFontRenderer() {
		return this.gui.getFontRenderer();
	}

	@Override
	public void addToolTip(String localizedToolTip) {
		this.tooltips.addToolTip(localizedToolTip);
	}

	@Override
	public void setToolTipList(List<String> toolTips) {
		this.tooltips.setToolTipList(toolTips);
	}

	@Override
	public void drawToolTip(int mx, int my) {
		// Child tooltips are drawn only while the mouse is inside the container's box.
		if (isInBox(mx, my, gui.getGuiLeft() + this.xPos, gui.getGuiTop() + this.yPos, this.xSize, this.ySize)) {
			for (VLElement ele : this.elements) {
				if (ele instanceof IGuiDrawTooltip) {
					((IGuiDrawTooltip) ele).drawToolTip(mx, my);
				}
			}
		}
	}

	@Override
	public void drawGuiHoveringText(List<String> list, int x, int y) {
		this.gui.drawGuiHoveringText(list, x, y);
	}

	@Override
	public int getScreenSizeX() {
		return this.gui.getScreenSizeX();
	}

	@Override
	public int getScreenSizeY() {
		return this.gui.getScreenSizeY();
	}

	@Override
	public boolean isInGUI(int x, int y) {
		// Uses the enclosing gui's combined box-and-gui test on this container's box.
		return this.gui.isInBoxAndGUI(x, y, gui.getGuiLeft() + this.xPos, gui.getGuiTop() + this.yPos, this.xSize, this.ySize);
	}

	@Override
	public void setXPosOffset(int xPos) {
		this.xPos = xPos;
	}

	@Override
	public void setYPosOffset(int yPos) {
		this.yPos = yPos;
	}

}
