package tv.tok;

import android.content.Context;

/**
 * Receives the panel's analytics events; events without label or value reach the full form with
 * null in their place.
 */
public abstract class TokTvAnalyticsEventsReceiver {

	public void trackEvent(Context context, String category, String action) {
		trackEvent(context, category, action, null, null);
	}

	public void trackEvent(Context context, String category, String action, String label) {
		trackEvent(context, category, action, label, null);
	}

	public abstract void trackEvent(Context context, String category, String action, String label, Long value);
}
