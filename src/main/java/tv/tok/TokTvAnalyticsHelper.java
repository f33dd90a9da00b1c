/*
 * Records analytics events and screen views through two parallel channels. Each call builds an
 * event for the AnalyticsTracker singleton, fills in custom dimensions read from the analytics
 * preferences, and sends a matching hit through AnalyticsHitSender. trackEvent can also forward
 * the event to the receiver that TokTv returns. The shorter overloads delegate with propagate set
 * to true. trackSDKInit throttles its own event using a timestamp stored in preferences.
 */
package tv.tok;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import tv.tok.analytics.AnalyticsEvent;
import tv.tok.analytics.AnalyticsTracker;
import tv.tok.analytics.DimensionSetter;
import tv.tok.analytics.ScreenViewEvent;
import tv.tok.tracking.AnalyticsEventHit;
import tv.tok.tracking.AnalyticsHitSender;
import tv.tok.tracking.ScreenHit;

/**
 * A helper class for tracking events or app screens with Analytics Tracker
 */
public class TokTvAnalyticsHelper {

    /**
     * Tracks events with the custom action and category
     */
    public static void trackEvent(Context context, String category, String action) {
        // Delegates with propagate true, so a registered TokTv receiver also sees the event.
        trackEvent(context, category, action, true);
    }

    /**
     * Tracks events with the custom action and category
     */
    public static void trackEvent(Context context, String category, String action, boolean propagate) {
        AnalyticsEvent event = new AnalyticsEvent(category, action);
        // Custom dimensions are applied only to the tracker event; the AnalyticsEventHit below is
        // sent without them.
        addCustomDimensions(context, event);
        AnalyticsTracker.getInstance().track(event);

        AnalyticsEventHit eventHit = new AnalyticsEventHit(category, action);
        AnalyticsHitSender.getInstance().send(eventHit);

        // trackSDKInit passes false, so the SDK's own init event is not forwarded to the host
        // receiver.
        if (propagate) {
            TokTvAnalyticsEventsReceiver receiver = TokTv.getAnalyticsEventsReceiver();
            // A null receiver is skipped; the event has already gone to both analytics channels.
            if (receiver != null) {
                receiver.trackEvent(context, category, action);
            }
        }
    }

    /**
     * Tracks events with the custom action, category and label
     */
    public static void trackEvent(Context context, String category, String action, String label) {
        trackEvent(context, category, action, label, true);
    }

    /**
     * Tracks events with the custom action, category and label
     */
    public static void trackEvent(Context context, String category, String action, String label, boolean propagate) {
        AnalyticsEvent event = new AnalyticsEvent(category, action, label);
        addCustomDimensions(context, event);
        AnalyticsTracker.getInstance().track(event);

        AnalyticsEventHit eventHit = new AnalyticsEventHit(category, action, label);
        AnalyticsHitSender.getInstance().send(eventHit);

        if (propagate) {
            TokTvAnalyticsEventsReceiver receiver = TokTv.getAnalyticsEventsReceiver();
            if (receiver != null) {
                // The label overload of the receiver is called, matching the fields used to build
                // the event.
                receiver.trackEvent(context, category, action, label);
            }
        }
    }

    /**
     * Tracks events with the custom action, category and label and value
     */
    public static void trackEvent(Context context, String category, String action, String label, Long value) {
        trackEvent(context, category, action, label, value, true);
    }

    /**
     * Tracks events with the custom action, category and label and value
     */
    public static void trackEvent(Context context, String category, String action, String label, Long value, boolean propagate) {
        AnalyticsEvent event = new AnalyticsEvent(category, action, label, value);
        addCustomDimensions(context, event);
        AnalyticsTracker.getInstance().track(event);

        AnalyticsEventHit eventHit = new AnalyticsEventHit(category, action, label, value);
        AnalyticsHitSender.getInstance().send(eventHit);

        if (propagate) {
            TokTvAnalyticsEventsReceiver receiver = TokTv.getAnalyticsEventsReceiver();
            if (receiver != null) {
                // The value is passed through as the boxed Long it arrived as.
                receiver.trackEvent(context, category, action, label, value);
            }
        }
    }

    /**
     * Tracks a view of the app screen
     */
    public static void trackScreenView(Context context, String name) {
        // Screen views take no propagate flag and are never forwarded to the TokTv receiver.
        ScreenViewEvent event = new ScreenViewEvent(name);
        addCustomDimensions(context, event);
        AnalyticsTracker.getInstance().track(event);
        ScreenHit hit = new ScreenHit(name);
        AnalyticsHitSender.getInstance().send(hit);
    }

    /**
     * Tracks SDK init
     */
    /*package*/
    static void trackSDKInit(Context context) {
        SharedPreferences sharedPreferences = TokTvConfig.getPreferences(context);
        // Defaults to 0 when the key is absent, so the first call after install always passes the
        // check below.
        long lastInitTime = sharedPreferences.getLong("analytics.initLastTime", 0);
        long currentTime = System.currentTimeMillis();
        // 1000*60*60*24 is 86,400,000 ms and fits in int arithmetic. If the last init was
        // 86,340,000 ms ago, nothing is sent. A clock set backwards makes the difference negative,
        // which also skips.
        if (currentTime - lastInitTime > 1000 * 60 * 60 * 24) {  // only once per day
            trackEvent(context, "SDK", "init", false);
            // The timestamp is stored only after an event is actually tracked; apply() writes
            // asynchronously.
            sharedPreferences.edit().putLong("analytics.initLastTime", currentTime).apply();
        }
    }

    /**
     * Applies the custom dimensions to the event before sending to analytics
     */
    private static void addCustomDimensions(Context context, DimensionSetter event) {
        SharedPreferences sharedPreferences = TokTvConfig.getAnalyticsPreferences(context);
        // Every entry in the analytics preferences is scanned, so unrelated keys simply fail the
        // prefix test.
        for (Map.Entry<String, ?> prefEntry : sharedPreferences.getAll().entrySet()) {
            String key = prefEntry.getKey();
            Object value = prefEntry.getValue();
            if (key.startsWith("ga.customDimensionValue.") && value != null) {
                int index;
                try {
                    // The suffix after the prefix is the dimension index:
                    // "ga.customDimensionValue.3" gives index 3. Suffixes that are non-numeric,
                    // zero or negative are skipped.
                    index = Integer.parseInt(key.substring("ga.customDimensionValue.".length()));
                    if (index <= 0) continue;
                } catch (Exception ignore) {
                    continue;
                }
                // The stored value is converted with toString, so an Integer 5 becomes "5".
                event.setDimension(index, value.toString());
            }
        }
    }


}
