// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An event with its data map. */
public class Event {
    private final Map<String, Object> eventData;

    Event(final Map<String, Object> eventData) {
        this.eventData = eventData;
    }

    public Map<String, Object> getEventData() {
        return eventData;
    }

    public static class Builder {
        private Map<String, Object> eventData = Collections.emptyMap();

        public Builder setEventData(final Map<String, Object> data) {
            this.eventData = data == null ? Collections.<String, Object>emptyMap() : new HashMap<>(data);
            return this;
        }

        public Event build() {
            return new Event(eventData);
        }
    }
}
