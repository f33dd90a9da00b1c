// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Holds the application, the registered extensions and the configured app id. */
public final class MobileCore {
    private static Application application;
    private static String appId;
    private static final List<Class<?>> EXTENSIONS = Collections.synchronizedList(new ArrayList<Class<?>>());

    private MobileCore() {
    }

    public static void setApplication(final Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    /** Registers the extensions, then tells the callback that registration is done. */
    public static void registerExtensions(final List<? extends Class<?>> extensions, final AdobeCallback<?> completion) {
        if (application == null) {
            throw new IllegalStateException("setApplication must be called before registerExtensions");
        }
        EXTENSIONS.addAll(extensions);
        if (completion != null) {
            completion.call(null);
        }
    }

    public static List<Class<?>> getRegisteredExtensions() {
        synchronized (EXTENSIONS) {
            return new ArrayList<>(EXTENSIONS);
        }
    }

    public static void configureWithAppID(final String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }
}
