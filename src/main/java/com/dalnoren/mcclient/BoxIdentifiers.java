package com.dalnoren.mcclient;

/**
 * Exposes the string identifiers of overview boxes and bottom bar sections.
 */
public interface BoxIdentifiers {

	/**
	 * Each value identifies one overview box or service; keep the values distinct so two boxes
	 * never share an identifier.
	 */
	String INBOX_ID = "inbox";
	String IXVEBEX_ID = "ixvebex";
	String ENTERTAINMENT_ID = "entertainment";
	String SERVICES_ID = "services";
	String CHARGING_BOX_ID = "charging";
	String DIALOG_BOX_ID = "dialog";
	String NEWS_SERVICE_NAME = "news";
	String SHOUT_SERVICE_NAME = "shout";

	/*********** BOTTOM BAR *********/
	String UPDATE_SECTION_ID = "updateSection";
	
}
