/*
 * Declares no members; it only serves as the type of the tankConfig field in
 * SidedConfigContainerElement.
 */
package com.ixnotec.vlibmc.ui.client.screen.element.sidemenu.sideconfig;

public class TankConfigArrayElement {

}
