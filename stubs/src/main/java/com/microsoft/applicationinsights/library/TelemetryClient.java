// Stand-in for the Application Insights Android telemetry library (com.microsoft.applicationinsights),
// which no registry serves. There is no telemetry service here: the client keeps the events it is
// given, in order, and sends nothing.
package com.microsoft.applicationinsights.library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelemetryClient {

    public static final class Event {
        public final String name;
        public final Map<String, String> properties;

        Event(String name, Map<String, String> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final List<Event> events = new ArrayList<>();

    public synchronized void trackEvent(String eventName, Map<String, String> properties) {
        events.add(new Event(eventName, properties == null ? Collections.<String, String>emptyMap() : new HashMap<>(properties)));
    }

    public synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }
}
