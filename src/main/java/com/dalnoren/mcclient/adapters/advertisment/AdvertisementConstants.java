/*
 * Shared names for ad viewer types, the JSON parameter keys each viewer reads, and numeric
 * destination ids for ad slots.
 */
package com.dalnoren.mcclient.adapters.advertisment;

public interface AdvertisementConstants {
	
	String ADMARVEL_VIEWER_NAME = "AdMarvel";
	String YOC_VIEWER_NAME = "YOC";
	String GENERAL_AD_VIEWER_NAME = "GeneralAd";
	String GOOGLE_AD_VIEWER_NAME = "GoogleAd";
	
	String JSON_ADMARVEL_PARTNER_ID_PARAM = "partnerId";
	String JSON_ADMARVEL_SITE_ID_PARAM = "siteId";
	
	String JSON_GOOGLE_AD_PUBLISHER_ID_PARAM = "publisherId";
	
	/**
	 * Same value as the AdMarvel site id key, so both viewers read a JSON field of the same name.
	 */
	String JSON_YOC_SITE_ID_PARAM = "siteId";
	String JSON_YOC_FORMAT_ID_PARAM = "formatId";
	String JSON_YOC_PAGE_ID_PARAM = "pageId";
	
	public int DESTINATION_TOP_ID = 1;
	public int DESTINATION_BOTTOM_ID = 2;
	public int DESTINATION_SPLASH_SCREEN_ID = 3;
	public int DESTINATION_HIGHLIGHTS_ID_3 = 14;
	public int DESTINATION_SPLASH_SPONSORED_SECTION = 15;
	public int DESTINATION_MINIBANNER_SPONSORED_SECTION = 16;
	
	public int DESTINATION_HIGHLIGHTS_ID = 4;
	public int DESTINATION_HIGHLIGHTS_ID_2 = 13;
	public int DESTINATION_HIGHLIGHTS_ID_18 = 18;
	/**
	 * -1 sits outside the positive range used by every other destination id here.
	 */
	public int ALL_NON_COMMON_DESTINATION_ID = -1;
	
}
