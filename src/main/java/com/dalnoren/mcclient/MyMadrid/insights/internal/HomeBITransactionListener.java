/*
 * Describes a navigation that starts on the home view: the source view is always "Home" and the
 * source position is the index given at construction, both final; every other field is null unless
 * a subclass overrides it.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public class HomeBITransactionListener implements BITransactionListener {

	protected int homePosition;

	public HomeBITransactionListener(
			int homePosition) {
		this.homePosition = homePosition;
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
		// For example, a homePosition of 3 is reported as "3".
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
