/*
 * Supplies navigation values for events that start at home. getFromView always gives "Home", and
 * getFromPosition gives the constructor's position as text. Both are final, so subclasses cannot
 * change them. Every other getter returns null unless a subclass overrides it.
 */
package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

/**
 * A generic implementation of a transaction listener that is going to manage
 * the navigation scheme starting in home
 */
public class HomeBITransactionListener implements BITransactionListener {
	/**
	 * Tab index of home. For example, new HomeBITransactionListener(3) makes getFromPosition()
	 * return "3".
	 */
	protected int homePosition;

	public HomeBITransactionListener(int positionOfHomeInTabs) {
		super();
		this.homePosition = positionOfHomeInTabs;
	}

	@Override
	public String getTriggeredBy() {
		return null;
	}

	@Override
	public final String getFromView() {
		return "Home";
	}

	@Override
	public String getFromSection() {
		return null;
	}

	@Override
	public String getFromSubSection() {
		return null;
	}

	@Override
	public String getFromParams() {
		return null;
	}

	@Override
	public final String getFromPosition() {
		return String.valueOf(homePosition);
	}

	@Override
	public String getToView() {
		return null;
	}

	@Override
	public String getToSection() {
		return null;
	}

	@Override
	public String getToSubSection() {
		return null;
	}

	@Override
	public String getToParams() {
		return null;
	}
}
