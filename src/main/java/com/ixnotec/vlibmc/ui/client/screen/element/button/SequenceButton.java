/*
 * A cycling button: a click while enabled moves to the next of its icons, and the icon for the
 * current index is drawn centred at a fixed icon size over state-specific child elements. It keeps
 * four lists of children, one for each look, and every child is also registered with the
 * container. Theme changes, load and save therefore reach all of them, while only the current
 * state's list draws and takes input. The hovered flag is refreshed when drawing, focus comes from
 * the focus callback, and enabled comes from setEnabled.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.button;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementFocusable;
import com.ixnotec.vlibmc.ui.client.screen.element.container.FixedContainerElement;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiTexture;
import com.ixnotec.vlibmc.ui.client.screen.util.GuiUtils;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;
import com.ixnotec.vlibmc.util.color.Color;
import com.ixnotec.vlibmc.util.tooltip.ITooltipBuilder;

import java.util.List;

/**
 * A button that shows one of its icons at a time; each click moves to the next one, after the
 * last back to the first. Its elements make its look in each state: enabled, disabled, hovered and
 * focused.
 */
public class SequenceButton extends FixedContainerElement implements IElementFocusable {

	/**
	 * The icon is drawn at this size whatever the texture's own size. Centring uses integer
	 * division, so with a 20 wide button and a 16 wide icon the icon sits 2 in.
	 */
	protected final int iconWidth;
	protected final int iconHeight;
	protected final AssetID[] icons;

	/**
	 * Null until a theme is applied.
	 */
	protected GuiTexture[] iconTextures;

	protected final List<IElement> enabledElements = Lists.newArrayList();
	protected final List<IElement> disabledElements = Lists.newArrayList();
	protected final List<IElement> hoverElements = Lists.newArrayList();
	protected final List<IElement> focusedElements = Lists.newArrayList();

	protected int index = 0;
	protected boolean enabled = true;
	protected boolean focused = false;
	protected boolean hovered = false;

	protected ITooltipBuilder tooltips;

	public SequenceButton(String id, int width, int height, int iconWidth, int iconHeight, AssetID... icons) {
		super(id, width, height);
		this.iconWidth = iconWidth;
		this.iconHeight = iconHeight;
		this.icons = icons;
	}

	/**
	 * Children come from addElementEach and the other add methods instead, so the inherited init
	 * adds none here.
	 */
	@Override
	public void addElements() {

	}

	/**
	 * Adds one element for each state, all at the same offset.
	 */
	public void addElementEach(IElement enabled, IElement disabled, IElement hover, IElement focused, int x, int y) {
		this.addElementTo(this.enabledElements, enabled, x, y);
		this.addElementTo(this.disabledElements, disabled, x, y);
		this.addElementTo(this.hoverElements, hover, x, y);
		this.addElementTo(this.focusedElements, focused, x, y);
	}

	public void addElementHover(IElement element, int x, int y) {
		this.addElementTo(this.hoverElements, element, x, y);
	}

	public void addElementFocused(IElement element, int x, int y) {
		this.addElementTo(this.focusedElements, element, x, y);
	}

	protected void addElementTo(List<IElement> state, IElement element, int x, int y) {
		// Registering the child with the container as well as with the state list gives it its
		// owner and offset.
		this.addElement(element, x, y);
		state.add(element);
	}

	/**
	 * The elements of the current state: disabled first, then focused, then hovered.
	 */
	@Override
	protected List<IElement> getActiveElements() {
		// Disabled wins even while focused, since setEnabled(false) leaves the focused flag as it
		// was.
		if (!this.enabled) return this.disabledElements;
		if (this.focused) return this.focusedElements;
		if (this.hovered) return this.hoverElements;
		return this.enabledElements;
	}

	/**
	 * Starts again at the first icon.
	 */
	@Override
	public void initContainer() {
		this.index = 0;
		super.initContainer();
	}

	public int getIndex() {
		return this.index;
	}

	/**
	 * The value is not bounded here. renderBg indexes the textures with it, so keep it between 0
	 * and the icon count minus one.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTooltips(ITooltipBuilder tooltips) {
		this.tooltips = tooltips;
	}

	@Override
	public boolean emouseClicked(double mouseX, double mouseY, int button) {
		if (this.enabled && this.isMouseOver(mouseX, mouseY)) {
			// With three icons the index goes 0, 1, 2, 0.
			this.index = (this.index + 1) % this.icons.length;
			return true;
		}
		return false;
	}

	@Override
	public void onThemeChanged(Theme current) {
		super.onThemeChanged(current);
		this.iconTextures = new GuiTexture[this.icons.length];
		for (int i = 0; i < this.icons.length; i++) {
			this.iconTextures[i] = current.getTexture(this.icons[i]);
		}
	}

	/**
	 * Draws the state's elements, then the current icon centred over them.
	 */
	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		// Set before the super call so that the state list drawn this frame matches where the
		// mouse is now. Input between frames uses the value from the last draw.
		this.hovered = this.isMouseOver(mouseX, mouseY);
		super.renderBg(matrixStack, mouseX, mouseY, partialTicks);
		GuiUtils.drawGuiTexture(matrixStack, this.iconTextures[this.index], Color.WHITE,
				this.getActualX() + (this.getSizeX() - this.iconWidth) / 2, this.getActualY() + (this.getSizeY() - this.iconHeight) / 2,
				this.iconWidth, this.iconHeight);
	}

	@Override
	public void drawTooltips(PoseStack matrixStack, double mouseX, double mouseY) {
		if (this.tooltips != null && this.isMouseOver(mouseX, mouseY)) {
			GuiUtils.drawTooltipsList(this.getContainer(), matrixStack, (int) mouseX, (int) mouseY, this.tooltips.build());
		}
	}

	@Override
	public void onFocusChanged(boolean isFocused) {
		this.focused = isFocused;
	}

	@Override
	public boolean canCurrentlyFocus() {
		// A disabled button cannot take focus.
		return this.enabled;
	}

}
