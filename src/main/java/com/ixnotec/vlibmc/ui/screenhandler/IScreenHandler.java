/*
 * Empty marker interface with no members, implemented by ServerScreenHandler.
 */
package com.ixnotec.vlibmc.ui.screenhandler;

public interface IScreenHandler {}
