// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile.edge.consent;

import com.adobe.marketing.mobile.AdobeCallback;
import java.util.HashMap;
import java.util.Map;

/** Keeps the consents last given; an update merges its top-level entries into them. */
public final class Consent {
    public static final Class<?> EXTENSION = Consent.class;

    private static final Map<String, Object> CONSENTS = new HashMap<>();

    private Consent() {
    }

    public static void update(final Map<String, Object> consents) {
        if (consents == null) {
            return;
        }
        synchronized (CONSENTS) {
            CONSENTS.putAll(consents);
        }
    }

    public static void getConsents(final AdobeCallback<Map<String, Object>> callback) {
        final Map<String, Object> copy;
        synchronized (CONSENTS) {
            copy = new HashMap<>(CONSENTS);
        }
        callback.call(copy);
    }
}
