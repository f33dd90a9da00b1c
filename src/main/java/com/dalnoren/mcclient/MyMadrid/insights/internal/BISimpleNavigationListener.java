/*
 * Implements BITransactionListener with every getter returning null, so a caller or subclass can
 * override just the fields it knows and leave the rest empty in the tracked event.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public class BISimpleNavigationListener implements BITransactionListener {

	@Override
	public String getTriggeredBy() {
		return null;
	}

	@Override
	public String getFromView() {
		return null;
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
	public String getFromPosition() {
		return null;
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
