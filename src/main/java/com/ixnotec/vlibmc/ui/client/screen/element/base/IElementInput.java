/*
 * Optional input handlers for an element, each returning a boolean. Every default does nothing and
 * returns false, so an implementer overrides only the events it reacts to.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

public interface IElementInput {

	public default boolean emouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	public default boolean emouseReleased(double mouseX, double mouseY, int button) {
		return false;
	}

	public default boolean emouseDragged(double mouseX, double mouseY, int clickedButton, double mouseXOld,
			double mouseYOld) {
		return false;
	}

	public default boolean emouseScrolled(double mouseX, double mouseY, double scroll) {
		return false;
	}

	public default boolean ekeyPressed(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public default boolean ekeyReleased(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public default boolean echarTyped(char key, int modifiers) {
		return false;
	}

}
