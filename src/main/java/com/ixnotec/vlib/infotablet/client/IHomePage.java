/*
 * Contract for returning to a home page and reporting whether one exists.
 */
package com.ixnotec.vlib.infotablet.client;

public interface IHomePage {

	public void homePage();

	public boolean hasHomePage();

}
