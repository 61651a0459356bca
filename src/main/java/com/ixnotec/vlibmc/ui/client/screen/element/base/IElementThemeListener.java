/*
 * Receives the current theme so theme-derived values such as boxes and colors can be refreshed.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.ixnotec.vlibmc.ui.theme.client.Theme;

public interface IElementThemeListener {

	public void onThemeChanged(Theme current);

}
