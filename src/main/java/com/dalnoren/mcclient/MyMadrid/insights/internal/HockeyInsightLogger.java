/*
 * Sends insight events through MetricsManager: the constructor registers the application, then
 * each trackEvent call forwards the event name and property map unchanged.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

import android.app.Application;

import java.util.Map;

import net.hockeyapp.android.metrics.MetricsManager;

/**
 * Insight Logger implementation for the Microsoft HockeyApp Framework
 * 
 */
public class HockeyInsightLogger implements InsightLoggerI {

	HockeyInsightLogger(Application app){
		MetricsManager.register(app);
	}
	
	@Override
	public void trackEvent(String eventName, Map<String, String> propertiesMap) {
		MetricsManager.trackEvent(eventName, propertiesMap);
	}


}
