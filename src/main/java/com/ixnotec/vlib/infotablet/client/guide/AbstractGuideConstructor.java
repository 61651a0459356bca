/*
 * Describes one guide page by holding its VLID, naming the page class and building its main-menu
 * button. It creates the page reflectively through the class's public String constructor, passing
 * the ID's text. construct returns null on any failure, so callers must check the result.
 */
package com.ixnotec.vlib.infotablet.client.guide;

import com.ixnotec.vlib.core.obj.base.IProvideID;
import com.ixnotec.vlib.core.util.wrapped.VLID;
import com.ixnotec.vlib.infotablet.client.AbstractInfoTabletPage;
import com.ixnotec.vlib.infotablet.client.button.MainMenuButton;

public abstract class AbstractGuideConstructor implements IProvideID, Comparable<AbstractGuideConstructor> {

	private final VLID guideID;

	public AbstractGuideConstructor(VLID id) {
		this.guideID = id;
	}

	public abstract Class<? extends AbstractInfoTabletPage> getPageClass();
	public abstract MainMenuButton constructButton();


	public AbstractInfoTabletPage construct() {
		try {
			return create(this.getPageClass(), this.guideID);
		} catch (Exception e) {
			// Any reflection failure, such as a missing public String constructor or a throwing
			// constructor, is swallowed here as null.
			return null;
		}
	}

	@Override
	public VLID getID() {
		return this.guideID;
	}

	@Override
	public int compareTo(AbstractGuideConstructor o) {
		// Every constructor compares equal to every other.
		return 0;
	}

	public static AbstractInfoTabletPage create(Class<? extends AbstractInfoTabletPage> pageClass, VLID id) throws Exception {
		if (pageClass != null && id != null) {
			return pageClass.getConstructor(String.class).newInstance(id.toString());
		}
		return null;
	}
	
	
}
