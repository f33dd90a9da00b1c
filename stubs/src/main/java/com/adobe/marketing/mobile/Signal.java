// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no public
// Maven repository serves. It keeps events, consents and identity in memory so the app runs and tests can read
// back what was sent; nothing leaves the device.
package com.adobe.marketing.mobile;

/** Names the Signal extension for {@link MobileCore#registerExtensions}. */
public final class Signal {
    public static final Class<?> EXTENSION = Signal.class;

    private Signal() {
    }
}
