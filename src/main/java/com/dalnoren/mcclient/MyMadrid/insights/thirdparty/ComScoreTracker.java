/*
 * Tracks screen views with the comScore Analytics library: the constructor adds a publisher
 * configuration and starts Analytics with the application, and trackScreen sends a view event
 * labelled with the screen name.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty;

import android.app.Application;

import com.comscore.Analytics;
import com.comscore.EventInfo;
import com.comscore.PublisherConfiguration;

public class ComScoreTracker implements AnalyticsTracker {
	public ComScoreTracker(Application app) {
		// comscore
		final PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
				.publisherId("YOUR_COMSCORE_PUBLISHER_ID").build();
		Analytics.getConfiguration().addClient(myPublisherConfig);
		Analytics.start(app);
	}

	@Override
	public void trackCustomEvent(CustomEvent customEvent) {
	}

	@Override
	public void trackScreen(String screenName) {
		EventInfo eventInfo = new EventInfo();
		eventInfo.setLabel("view", screenName);
		Analytics.notifyViewEvent(eventInfo);
	}

	@Override
	public void setUserId(String userId) {
	}
}
