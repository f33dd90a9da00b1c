/*
 * Receives an event name and its enriched property map for sending.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal;

import java.util.Map;

public interface InsightLoggerI {
    void trackEvent(String name, Map<String, String> map);
}
