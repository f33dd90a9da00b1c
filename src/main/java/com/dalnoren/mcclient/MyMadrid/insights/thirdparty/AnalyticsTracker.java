/*
 * Contract that each analytics backend implements: screen views, custom events and setting the
 * current user id.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty;

public interface AnalyticsTracker {

	public void trackScreen(String screenName);
	public void trackCustomEvent(CustomEvent customEvent);
	public void setUserId(String userId);

}
