/*
 * Supplies fixed from/to data for one navigation event: view, section, sub-section and params on
 * each side, plus the source position as a string.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

public interface BITransactionListener {
	
	String getTriggeredBy();
	
	String getFromView();
	String getFromSection();
	String getFromSubSection();
	String getFromParams();
	String getFromPosition();
	
	String getToView();
	String getToSection();
	String getToSubSection();
	String getToParams();

}
