/*
 * Supplies the from/to data for a tab change: view names and the source position are fixed, while
 * section, sub-section and params are looked up per tab index.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public interface BITabTransactionListener {
	
	String getTriggeredBy();
	
	String getFromView();
	String getFromSectionForPosition(int fromPosition);
	String getFromSubSectionForPosition(int fromPosition);
	String getFromParamsForPosition(int fromPosition);
	String getFromPosition();
	
	String getToView();
	String getToSectionForPosition(int toPosition);
	String getToSubSectionForPosition(int toPosition);
	String getToParamsForPosition(int toPosition);

}
