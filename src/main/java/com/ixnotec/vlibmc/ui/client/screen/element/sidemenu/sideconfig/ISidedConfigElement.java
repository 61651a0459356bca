/*
 * Two-method contract for elements that the side-config toggle switches on and off.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.sideconfig;

public interface ISidedConfigElement {

    public void enableConfig();

    public void disableConfig();

}
