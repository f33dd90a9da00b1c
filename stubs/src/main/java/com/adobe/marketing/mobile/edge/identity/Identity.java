// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import java.util.UUID;

/** Gives this install an identifier, made once, and hands it out as URL query variables. */
public final class Identity {
    public static final Class<?> EXTENSION = Identity.class;

    private static String id;

    private Identity() {
    }

    private static synchronized String id() {
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        return id;
    }

    /** Calls back with a query string (key=value pairs joined by &amp;) that identifies this install. */
    public static void getUrlVariables(final AdobeCallback<String> callback) {
        callback.call("adobe_mc=ID%3D" + id());
    }
}
