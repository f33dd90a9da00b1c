/*
 * Implements the tracker contract with empty methods, so registering it with the handler accepts
 * calls but records nothing. The constructor ignores its context.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty;

import android.content.Context;

public class GoogleAnalyticsTracker implements AnalyticsTracker {

	private static final String TRACK_ID 		= "YOUR_TRACKING_ID";

	public GoogleAnalyticsTracker(Context context) {
	}

	@Override
	public void trackScreen(String screenName) {
	}

	@Override
	public void trackCustomEvent(CustomEvent customEvent) {
	}

	@Override
	public void setUserId(String userId) {
	}
}
