/*
 * Implements BITransactionListener with each of its ten getters returning null. A subclass can
 * override only the values it knows, and the rest stay null. Callers such as
 * BIEventTrackerViewPager pass those null values on to BITracker unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

/**
 * Empty listener with 'null' attributes by default
 */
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
