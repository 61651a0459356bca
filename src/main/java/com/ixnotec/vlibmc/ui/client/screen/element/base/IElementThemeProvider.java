/*
 * Supplies the theme that elements read through IElement.getTheme.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.base;

import com.ixnotec.vlibmc.ui.theme.client.Theme;

public interface IElementThemeProvider {

	Theme getTheme();

}
