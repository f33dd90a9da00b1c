/*
 * Supplies navigation values for tab changes. Trigger, views and from position take no argument,
 * while section, subsection and params are looked up by the tab position passed in.
 */
package com.dalnoren.mcclient.MyMadrid.utils.appinsights;

/**
 * Listener for the events of transaction among tabs
 */
public interface BITabTransactionListener {
	String getTriggeredBy();

	String getFromView();

	String getFromSectionForPosition(int position);

	String getFromSubSectionForPosition(int position);

	String getFromParamsForPosition(int position);

	String getFromPosition();

	String getToView();

	String getToSectionForPosition(int position);

	String getToSubSectionForPosition(int position);

	String getToParamsForPosition(int position);
}
