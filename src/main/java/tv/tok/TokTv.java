package tv.tok;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Entry point of the social panel SDK for the host app: its settings (sign-in type and injected
 * credentials, button visibility and place, data and analytics receivers, push token) and the
 * calls the host makes from its application and activity life cycles.
 * <p>
 * The panel itself, its engine and its push service belong to the SDK core, which this tree does
 * not hold; this class keeps the state they read. The panel counts as shown from showSocialPanel
 * until the back key or the end of its activity closes it, and no push is claimed as the panel's.
 */
public class TokTv {

	public enum HorizontalPosition {
		LEFT, CENTER, RIGHT
	}

	public enum VerticalPosition {
		TOP, CENTER, BOTTOM
	}

	private static final String PREFS = "toktv";

	private static final String PREF_GCM_TOKEN = "gcmDeviceToken";

	private static final String PREF_FACEBOOK_TOKEN = "injectedFacebookAuthToken";

	private static TokTvAuthType authType = TokTvAuthType.BUNDLED;

	private static TokTvInjectedAuthHandler injectedAuthHandler;

	private static TokTvSocialSelfieDataProvider socialSelfieDataProvider;

	private static TokTvAnalyticsEventsReceiver analyticsEventsReceiver;

	private static boolean buttonVisibility = true;

	private static HorizontalPosition buttonHorizontalPosition = HorizontalPosition.RIGHT;

	private static VerticalPosition buttonVerticalPosition = VerticalPosition.BOTTOM;

	private static int[] buttonMargins = new int[4];

	private static String identityProvider;

	private static String identityToken;

	private static Application application;

	private static Activity currentActivity;

	private static boolean socialPanelShown = false;

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void onApplicationCreate(Application app) {
		application = app;
		Globals.CONTEXT = app;
		Globals.APP_PACKAGE = app.getPackageName();
		Globals.LANGUAGE = java.util.Locale.getDefault().getLanguage();
		try {
			Globals.APP_VERSION = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			Globals.APP_VERSION = null;
		}
	}

	public static void onApplicationTerminate(Application app) {
		currentActivity = null;
		socialPanelShown = false;
		application = null;
	}

	public static void setAuthType(TokTvAuthType type) {
		authType = type;
	}

	public static TokTvAuthType getAuthType() {
		return authType;
	}

	/**
	 * Email sign-up is offered only with the panel's own sign-in.
	 */
	public static boolean isEmailSignupAllowed() {
		return authType != TokTvAuthType.INJECTED;
	}

	public static void setInjectedAuthHandler(TokTvInjectedAuthHandler handler) {
		injectedAuthHandler = handler;
	}

	public static TokTvInjectedAuthHandler getInjectedAuthHandler() {
		return injectedAuthHandler;
	}

	public static void setInjectedFacebookAuthToken(Context context, String token) {
		prefs(context).edit().putString(PREF_FACEBOOK_TOKEN, token).apply();
		setUserIdentity("facebook", token);
	}

	public static void setUserIdentity(String provider, String token) {
		identityProvider = provider;
		identityToken = token;
	}

	public static void setSocialSelfieDataProvider(TokTvSocialSelfieDataProvider provider) {
		socialSelfieDataProvider = provider;
	}

	public static TokTvSocialSelfieDataProvider getSocialSelfieDataProvider() {
		return socialSelfieDataProvider;
	}

	public static void setAnalyticsEventsReceiver(TokTvAnalyticsEventsReceiver receiver) {
		analyticsEventsReceiver = receiver;
	}

	public static TokTvAnalyticsEventsReceiver getAnalyticsEventsReceiver() {
		return analyticsEventsReceiver;
	}

	public static void setButtonVisibility(boolean visible) {
		buttonVisibility = visible;
	}

	public static boolean getButtonVisibility() {
		return buttonVisibility;
	}

	public static void forceButtonPosition(HorizontalPosition horizontal, VerticalPosition vertical) {
		buttonHorizontalPosition = horizontal;
		buttonVerticalPosition = vertical;
	}

	public static void forceButtonMargins(int left, int top, int right, int bottom) {
		buttonMargins = new int[] { left, top, right, bottom };
	}

	public static void setGCMDeviceToken(Context context, String token) {
		prefs(context).edit().putString(PREF_GCM_TOKEN, token).apply();
	}

	public static String getGCMDeviceToken(Context context) {
		return prefs(context).getString(PREF_GCM_TOKEN, null);
	}

	/**
	 * Whether the push belongs to the panel (and was handled). The push service of the SDK core is
	 * not in this build, so none is claimed and the host handles them all.
	 */
	public static boolean onGCMPushReceived(Context context, Intent intent, int notificationIcon,
			String notificationTitle, Class<?> notificationActivity) {
		return false;
	}

	public static void showSocialPanel() {
		if (currentActivity != null && buttonVisibility) {
			socialPanelShown = true;
		}
	}

	public static boolean isSocialPanelShown() {
		return socialPanelShown;
	}

	public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
		currentActivity = activity;
	}

	public static void onActivityResume(Activity activity) {
		currentActivity = activity;
	}

	public static void onActivityPause(Activity activity) {
	}

	public static void onActivityDestroy(Activity activity) {
		if (currentActivity == activity) {
			currentActivity = null;
			socialPanelShown = false;
		}
	}

	public static void onActivityConfigurationChanged(Activity activity, Configuration newConfig) {
	}

	/**
	 * The back key closes the panel while it is shown; it is then consumed.
	 */
	public static boolean onActivityBackPressed(Activity activity) {
		if (socialPanelShown) {
			socialPanelShown = false;
			return true;
		}
		return false;
	}

	/**
	 * Whether the result was the panel's: the panel starts no activity for a result here.
	 */
	public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}
}
