/*
 * Implements BITabTransactionListener with every getter returning null; the position-taking
 * getters ignore their argument, so a subclass overrides only the from or to fields it knows for a
 * given tab.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public class BITabSimpleListener implements BITabTransactionListener {

	@Override
	public String getTriggeredBy() {
		return null;
	}

	@Override
	public String getFromView() {
		return null;
	}

	@Override
	public String getFromSectionForPosition(int fromPosition) {
		return null;
	}

	@Override
	public String getFromSubSectionForPosition(int fromPosition) {
		return null;
	}

	@Override
	public String getFromParamsForPosition(int fromPosition) {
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
	public String getToSectionForPosition(int toPosition) {
		return null;
	}

	@Override
	public String getToSubSectionForPosition(int toPosition) {
		return null;
	}

	@Override
	public String getToParamsForPosition(int toPosition) {
		return null;
	}
}
