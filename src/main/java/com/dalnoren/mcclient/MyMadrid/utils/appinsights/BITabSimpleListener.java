package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

/**
 * The Class BITabSimpleListener. It's a listener for tabs that will use 'null'
 * as the parameters for all the attributes. This is a default implementation
 * that can be overrided
 */
public class BITabSimpleListener implements BITabTransactionListener {

	/**
	 * Every value is null whatever tab is involved, so a subclass overrides only the ones it
	 * needs.
	 */
	@Override
	public String getTriggeredBy() {
		return null;
	}

	@Override
	public String getFromView() {
		return null;
	}

	/**
	 * The position argument is ignored in all per-position methods here.
	 */
	@Override
	public String getFromSectionForPosition(int position) {
		return null;
	}

	@Override
	public String getFromSubSectionForPosition(int position) {
		return null;
	}

	@Override
	public String getFromParamsForPosition(int position) {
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
	public String getToSectionForPosition(int position) {
		return null;
	}

	@Override
	public String getToSubSectionForPosition(int position) {
		return null;
	}

	@Override
	public String getToParamsForPosition(int position) {
		return null;
	}

}
