/*
 * Keeps the text and a cursor index in step: every edit rebuilds the string from the parts before
 * and after the cursor and then moves the cursor, so the cursor stays between 0 and the text
 * length. Focus comes from a click, handled in emouseClicked, or from the focus system through
 * onFocusChanged, which offers focus only while the box is enabled. Colours resolve only through
 * onThemeChanged, so a theme must be applied before drawing.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.text;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixnotec.vlibmc.ui.client.screen.element.VLElement;
import com.ixnotec.vlibmc.ui.client.screen.element.base.ElementColor;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementDraw;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementFocusable;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementInput;
import com.ixnotec.vlibmc.ui.client.screen.element.base.IElementThemeListener;
import com.ixnotec.vlibmc.ui.theme.client.AssetID;
import com.ixnotec.vlibmc.ui.theme.client.Theme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.nbt.CompoundTag;

import org.lwjgl.glfw.GLFW;

/**
 * A one-line text field. A click on it focuses it and puts the cursor at the clicked character, a
 * click elsewhere takes the focus away; while focused and enabled it takes typed characters at the
 * cursor, and the backspace, delete, arrow, home and end keys. Subclasses draw the background.
 */
public abstract class AbstractTextBoxElement extends VLElement implements IElementDraw, IElementInput, IElementThemeListener, IElementFocusable {

	protected int width;
	protected int height;

	protected String text;
	/**
	 * Number of characters before the cursor.
	 */
	protected int cursor;

	protected boolean focused = false;
	protected boolean enabled = true;

	protected ElementColor textColor;
	protected ElementColor disabledColor;

	public AbstractTextBoxElement(String id, int width, int height, String text, AssetID textColor, AssetID disabledColor) {
		super(id);
		this.width = width;
		this.height = height;
		this.text = text;
		// The cursor starts after the last character; the text must not be null.
		this.cursor = text.length();
		this.textColor = new ElementColor(this, textColor);
		this.disabledColor = new ElementColor(this, disabledColor);
	}

	protected abstract void renderBackground(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks);

	public String getText() {
		return this.text;
	}

	/**
	 * A disabled box takes no input and draws its text in the disabled colour.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	protected static Font getFont() {
		return Minecraft.m_91087_().f_91062_;
	}

	protected int getTextX() {
		return this.getActualX() + 4;
	}

	protected int getTextY() {
		// Integer division: a height of 20 puts the text 6 below the top, and a height of 7 gives
		// 0 because Java division rounds toward zero.
		return this.getActualY() + (this.height - 8) / 2;
	}

	@Override
	public int getSizeX() {
		return this.width;
	}

	@Override
	public int getSizeY() {
		return this.height;
	}

	@Override
	public void renderBg(PoseStack matrixStack, double mouseX, double mouseY, float partialTicks) {
		this.renderBackground(matrixStack, (int) mouseX, (int) mouseY, partialTicks);
	}

	/**
	 * Draws the text and, while focused, a bar at the cursor.
	 */
	@Override
	public void renderFg(PoseStack matrixStack, double mouseX, double mouseY) {
		int color = (this.enabled ? this.textColor : this.disabledColor).getColor().getRGBA();
		getFont().m_92883_(matrixStack, this.text, this.getTextX(), this.getTextY(), color);
		if (this.focused) {
			// The bar is placed by the font's value for the text before the cursor, is one pixel
			// wide and starts one pixel above the text.
			int cursorX = this.getTextX() + getFont().m_92895_(this.text.substring(0, this.cursor));
			this.getContainer().getGui().m_93172_(matrixStack, cursorX, this.getTextY() - 1, cursorX + 1, this.getTextY() + getFont().f_92710_, color);
		}
	}

	@Override
	public boolean emouseClicked(double mouseX, double mouseY, int button) {
		// Every click recomputes focus, so a click outside the box, or on a disabled box, drops
		// it; the result tells the caller whether the click was used.
		this.focused = this.enabled && this.isMouseOver(mouseX, mouseY);
		if (this.focused) {
			int cursor = 0;
			// Advances while the prefix through the next character fits left of the click: if the
			// font gives 6, 12 and 18 for "a", "ab" and "abc", a click 10 right of the text start
			// leaves the cursor at 1, and a click left of the text leaves it at 0.
			while (cursor < this.text.length() && getFont().m_92895_(this.text.substring(0, cursor + 1)) <= mouseX - this.getTextX()) {
				cursor++;
			}
			this.cursor = cursor;
		}
		return this.focused;
	}

	@Override
	public boolean echarTyped(char key, int modifiers) {
		// Control characters and the section sign, which starts a formatting code, are refused.
		if (!this.focused || !this.enabled || key < ' ' || key == 127 || key == '\u00a7') {
			return false;
		}
		this.text = this.text.substring(0, this.cursor) + key + this.text.substring(this.cursor);
		// The cursor moves past the inserted character so the next one lands after it.
		this.cursor++;
		return true;
	}

	@Override
	public boolean ekeyPressed(int keyCode, int scanCode, int modifiers) {
		if (!this.focused || !this.enabled) {
			return false;
		}
		switch (keyCode) {
			case GLFW.GLFW_KEY_BACKSPACE:
				if (this.cursor > 0) {
					this.text = this.text.substring(0, this.cursor - 1) + this.text.substring(this.cursor);
					this.cursor--;
				}
				// Handled keys return true even when nothing changes, such as backspace at the
				// start, so the key is consumed.
				return true;
			case GLFW.GLFW_KEY_DELETE:
				if (this.cursor < this.text.length()) {
					// The cursor stays put, since the following characters shift down to it.
					this.text = this.text.substring(0, this.cursor) + this.text.substring(this.cursor + 1);
				}
				return true;
			case GLFW.GLFW_KEY_LEFT:
				this.cursor = Math.max(0, this.cursor - 1);
				return true;
			case GLFW.GLFW_KEY_RIGHT:
				this.cursor = Math.min(this.text.length(), this.cursor + 1);
				return true;
			case GLFW.GLFW_KEY_HOME:
				this.cursor = 0;
				return true;
			case GLFW.GLFW_KEY_END:
				this.cursor = this.text.length();
				return true;
			default:
				return false;
		}
	}

	@Override
	public void onThemeChanged(Theme current) {
		this.textColor.onThemeChanged(current);
		this.disabledColor.onThemeChanged(current);
	}

	@Override
	public void onFocusChanged(boolean isFocused) {
		// Focus given here skips the cursor placement that a click does, so the cursor stays where
		// it was.
		this.focused = isFocused;
	}

	@Override
	public boolean canCurrentlyFocus() {
		return this.enabled;
	}

	@Override
	public void load(CompoundTag nbt) {

	}

	@Override
	public CompoundTag save(CompoundTag nbt) {
		// The box stores nothing: save hands back the tag unchanged and load reads nothing.
		return nbt;
	}

}
