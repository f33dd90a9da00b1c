/*
 * Passes each tracking call to every registered tracker in the order they were added, through one
 * lazily created shared instance. Trackers must be added before any tracking call, because the
 * delegate list exists only after the first addTracker.
 */
package com.dalnoren.mcclient.MyMadrid.insights.thirdparty;

import com.dalnoren.mcclient.MyMadrid.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsTrackerHandler implements AnalyticsTracker {

	private static AnalyticsTrackerHandler sInstance;
	private List<AnalyticsTracker> mDelegates;

	public static AnalyticsTrackerHandler getInstance(){
		if (sInstance == null){
			sInstance = new AnalyticsTrackerHandler();
		}
		return sInstance;
	}

	public void addTracker(AnalyticsTracker tracker) {
		if (mDelegates == null) {
			mDelegates = new ArrayList<>();
		}
		mDelegates.add(tracker);
	}

	public void removeTracker(AnalyticsTracker tracker) {
		if (mDelegates == null){
			return;
		}
		// Removes only the first matching entry, so a tracker added twice still receives each call
		// once.
		mDelegates.remove(tracker);
	}

	@Override
	public void trackScreen(String screenName) {
		for (AnalyticsTracker delegate : mDelegates){
			delegate.trackScreen(screenName);
		}
	}

	@Override
	public void trackCustomEvent(CustomEvent customEvent) {
		for (AnalyticsTracker delegate : mDelegates){
			delegate.trackCustomEvent(customEvent);
		}
        // Logged once, after all delegates have run, using the event's string form.
        Logger.getInstance().d("AnalyticsTrackerHandler", "customEvent:" + customEvent);
	}

	@Override
	public void setUserId(String userId) {
		for (AnalyticsTracker delegate : mDelegates){
			delegate.setUserId(userId);
		}
	}

}
