package com.dalnoren.mcclient;

/**
 * Interface defining final constants.
 * 
 * 
 */
public interface ConfigChangePropertiesI {

	/**
	 * On rotation, last component opened.
	 */
	String CONF_CHG_LAST_ELEMENT = "le";

	/**
	 * Opened schedule conatctId and optionally, a level opened for this content.
	 * */
	String CONF_CHG_CONTACT = "cc";

	/**
	 * Selected TAB index in the content page.
	 * */
	String CONF_CHG_TAB_SEL = "ts";

	/**
	 * Ad property. Saves the ad modality index.
	 */
	String CONF_CHG_AD_TOP = "topAd";

	/**
	 * Ad property. Saves the ad modality index.
	 */
	String CONF_CHG_AD_BOTTOM = "bottomAd";

	/**
	 * Saves from previous activity, the indicated properties in the dialog data bean.
	 */
	String CONF_CHG_DIALOG_DATA = "dd";

}
