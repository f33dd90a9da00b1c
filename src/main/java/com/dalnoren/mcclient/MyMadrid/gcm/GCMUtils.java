package com.dalnoren.mcclient.MyMadrid.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The push registration token of this install, kept in the app's preferences, and the check
 * that Google Play services (which push needs) can be used on this device.
 */
public class GCMUtils {

	private static final String PREFS_NAME = "gcm_preferences";
	private static final String PROPERTY_REG_ID = "registration_id";
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private GCMUtils() {
	}

	public static void storeRegistrationId(Context context, String regId) {
		getPreferences(context).edit().putString(PROPERTY_REG_ID, regId).apply();
	}

	/**
	 * The stored token, or null when none has been stored yet.
	 */
	public static String getGCMToken(Context context) {
		return getPreferences(context).getString(PROPERTY_REG_ID, null);
	}

	/**
	 * True when Play services are available. Otherwise, when the user can fix it (install or
	 * update), the system dialog for that is shown; either way false is returned.
	 */
	public static boolean checkPlayServices(Activity activity) {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		int resultCode = availability.isGooglePlayServicesAvailable(activity);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (availability.isUserResolvableError(resultCode)) {
				availability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			}
			return false;
		}
		return true;
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
