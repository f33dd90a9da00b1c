// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sends experience events: here they are kept in order, and {@link #getSentEvents()} reads them back. */
public final class Edge {
    public static final Class<?> EXTENSION = Edge.class;

    private static final List<ExperienceEvent> SENT = Collections.synchronizedList(new ArrayList<ExperienceEvent>());

    private Edge() {
    }

    public static void sendEvent(final ExperienceEvent event, final AdobeCallback<List<?>> callback) {
        SENT.add(event);
        if (callback != null) {
            callback.call(Collections.emptyList());
        }
    }

    /** The events sent so far, oldest first. */
    public static List<ExperienceEvent> getSentEvents() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public static void clearSentEvents() {
        SENT.clear();
    }
}
