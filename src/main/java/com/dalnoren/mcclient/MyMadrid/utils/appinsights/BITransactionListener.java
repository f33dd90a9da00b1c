package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

/**
 * Methods for a transaction among two screens. It can be used by two classes: a
 * view pager in a view, or between two separate views being one started from
 * the other or taking its place in a fragment container
 */
public interface BITransactionListener {
	String getTriggeredBy();

	String getFromView();

	/**
	 * BIEventTrackerViewPager never calls getFromSection or getToSection; it sends page indices in
	 * their place.
	 */
	String getFromSection();

	String getFromSubSection();

	String getFromParams();

	String getFromPosition();

	String getToView();

	String getToSection();

	String getToSubSection();

	String getToParams();

}
