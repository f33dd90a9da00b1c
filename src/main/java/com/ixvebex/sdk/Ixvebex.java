/*
 * Keeps one process-wide SDK object that signs the device in to the server, tracks badge counts,
 * decides whether the floating fly button is shown, and opens the server's web pages. getInstance
 * builds it once. Building it reads the saved token, user id, ids, badges and counters from shared
 * preferences and starts location requests. attachActivity then wires in the current activity and,
 * from API 14, registers lifecycle callbacks that recompute fly visibility on resume. createUser
 * or createSession posts device data; the response handler stores the returned token, adds it as a
 * request header and fetches badges, and the open methods build a web URL from this stored state.
 */
package com.ixvebex.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields of the single object, and the inner handler and listener
 * classes read and write those fields directly rather than through copies.
 */
public class Ixvebex {

	/**
	 * Base that every API path and web URL in this class is appended to; it is package-visible, so
	 * classes in the same package can read it too.
	 */
	static final String SERVER_URL = "https://m.iadbox.com/";

	/**
	 * Sent in the User-Agent header and as the sdk_version field of the createUser and
	 * createSession bodies.
	 */
	private static final String VERSION = "1.3.4";
	/**
	 * Sent as device_platform in the createUser and createSession bodies.
	 */
	private static final String ANDROID_PLATFORM_ID = "300";

	/**
	 * Created lazily by getInstance and never reset here, so it lives for the rest of the process.
	 */
	private static Ixvebex mIxvebex = null;

	/**
	 * Set by attachActivity and cleared by detachActivity; most log calls check it for null before
	 * using it as their context.
	 */
	private Activity mCurrentActivity;
	/**
	 * Fly and badge updates throughout the class null-check this, so they are skipped while no
	 * activity is attached.
	 */
	private AttachedActivity mAttachedActivity;
	/**
	 * Non-null after the first attach on API 14 and up, which makes the counting block in
	 * attachActivity run once. Below API 14 it stays null, so that block runs on every attach.
	 */
	private AttachedActivityLifecycleCallbacks mAttachedActivityLifecycleCallbacks;
	/**
	 * One shared client, so a header added to it, such as the authorization header, applies to
	 * every later request.
	 */
	private AsyncHttpClient mHttpClient;

	/**
	 * Defaults are set before saved values are read, so that a stored affiliate id can override
	 * the empty theme and a stored token can add the authorization header.
	 */
	private Ixvebex(Context context) {
		mHttpClient = new AsyncHttpClient();
		// The value comes from getLocale, for example "es-ES" for Spanish in Spain.
		mHttpClient.addHeader("Accept-Language", getLocale());
		
		String userAgent = getUserAgent();
		mHttpClient.setUserAgent(userAgent);

		mShowInbox = true;
		mShowDeals = true;
		mShowInvite = true;
		mShowProfile = true;
		
		mInbox = 0;
		mDeals = false;
		
		// -1 means no custom drawable; attachActivity only replaces the button when this is not
		// -1.
		mFlyDrawable = -1;
		mBorderColor = Color.BLUE;
		
		mTheme = "";
		mTitle = "";

		mWebActivityCalled = false;
		
		// -1 for both means no limit: getFlyVisibility treats a non-positive openings-per-show and
		// a negative daily maximum as unrestricted.
		mMaxShowPerDay = -1;
		mAppOpeningsPerShow = -1;
		
		// Load auth info
		mAuthorization = loadAuthorization(context);
		mUserId = loadUserId(context);

		// Load create user info
		mExternalId = loadExternalId(context);
		mAffiliateId = loadAffiliateId(context);
		mPushDeviceRegistrationId = loadPushDeviceRegistrationId(context);

		// The affiliate id saved by the last successful createUser or createSession becomes the
		// web theme.
		if (mAffiliateId != null) {
			mTheme = mAffiliateId;
		}
		
		if (mAuthorization != null) {
			mHttpClient.addHeader("X-Ixvebex-Authorization", mAuthorization);
		}
		
		// Restores the inbox count, deals flag and expiry date, so the fly can show badges before
		// any network reply arrives.
		loadBadgesInfo(context);
		
		// When GPS is enabled, this creates a Handler, so getInstance must first run on a thread
		// that has a Looper.
		loadGeolocation(context);
	}

	/**
	 * Builds a language tag from the default locale. Language "es" with country "ES" gives
	 * "es-ES", language alone gives "es", and an empty language gives "en-US" whatever the
	 * country.
	 */
	private String getLocale() {
		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();
		String locale;

		if (language != null && !language.equals("")) {
			locale = language;
			if (country != null && !country.equals("")) {
				locale += "-" + country;
			}
		} else {
			locale = "en-US";
		}

		return locale;

	}

	/**
	 * With the current version this yields "Ixvebex-sdk/1.3.4 (Android)".
	 */
	private String getUserAgent() {
		String userAgent = "";
		userAgent += "Ixvebex-sdk/" + VERSION + " (Android)";
		return userAgent;
	}

	/**
	 * The context matters only on the first call; later calls ignore it, so saved values are read
	 * once per process.
	 */
	public static Ixvebex getInstance(Context context) {

		if (mIxvebex == null) {
			mIxvebex = new Ixvebex(context);
		}

		return mIxvebex;

	}

	@SuppressLint("NewApi")
	public void attachActivity(Activity activity) {

		if (mAttachedActivityLifecycleCallbacks == null) {
			
			loadCount(activity);
			
			Calendar dayNow = Calendar.getInstance();
			dayNow.setTime(new Date());
			// Only the DAY_OF_YEAR numbers are compared, not the year. With nothing saved,
			// mExpireCount is the epoch, so the day count resets unless today has the same
			// day-of-year number as that instant in the default time zone.
			int day = dayNow.get(Calendar.DAY_OF_YEAR);
			
			dayNow.setTime(mExpireCount);
			int expireDay = dayNow.get(Calendar.DAY_OF_YEAR);
			
			if (day != expireDay) {
				// Ask for a new day
				mDayCount = 0;
				// Stamping today means later checks on the same day keep the running count.
				mExpireCount = new Date();
			} 
			
			// getFlyVisibility changes mCount and mDayCount, so it must run before saveCount to
			// persist the new values.
			mVisibility = getFlyVisibility();
			
			saveCount(activity);
			
			// Android 4.0 or greater
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				mAttachedActivityLifecycleCallbacks = new AttachedActivityLifecycleCallbacks();
				activity.getApplication().registerActivityLifecycleCallbacks(
						mAttachedActivityLifecycleCallbacks);
			}
			
		}
		
		// Replaced on every call, even when the lifecycle setup above is skipped.
		mCurrentActivity = activity;
		mAttachedActivity = new AttachedActivity(activity);
		
		if (mFlyDrawable != -1) {
			mAttachedActivity.replaceButton(mFlyDrawable);
		}
		
		mAttachedActivity.setFlyVisibility(mVisibility);
		
		// Shows the cached badges, which come from preferences or from the last badge response.
		mAttachedActivity.showMessages(mInbox, mDeals);

	}

	/**
	 * The argument is ignored: both references are cleared whichever activity is passed.
	 */
	public void detachActivity(Activity activity) {

		mCurrentActivity = null;
		mAttachedActivity = null;

	}

	/**
	 * These flags go into generateUrl as the showInbox, showDeals, showInvite and showSettings
	 * query parameters; the profile flag maps to showSettings.
	 */
	public void setSections(boolean showInbox, boolean showDeals,
			boolean showInvite, boolean showProfile) {
		mShowInbox = showInbox;
		mShowDeals = showDeals;
		mShowInvite = showInvite;
		mShowProfile = showProfile;

	}

	// Activity lifecycle callbacks

	@SuppressLint("NewApi")
	private class AttachedActivityLifecycleCallbacks implements
			Application.ActivityLifecycleCallbacks {

		/**
		 * A resume that follows no tracked pause recomputes visibility only when more than 15000
		 * ms have passed since the last pause.
		 */
		private static final int EXTRA_TIME = 15000;
		/**
		 * Delay, in ms, after a pause before GPS updates are dropped if no fix has arrived.
		 */
		private static final int LOCATION_TIME = 5000;
		/**
		 * mPaused is set on pause and cleared on resume or destroy. mResumed lets the delayed GPS
		 * removal see whether the app came back in time.
		 */
		private boolean mPaused;
		private Date mLastPause;
		private Activity mPausedActivity;
		private boolean mResumed;

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnCreate");
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnDestroy");
			// Clearing this sends the next resume through the time-based branch instead of the
			// same-activity check.
			mPaused = false;
		}

		@Override
		public void onActivityPaused(Activity activity) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnPause");
			mPaused = true;
			mResumed = false;
			mPausedActivity = activity;
			// Recorded for the 15-second check in onActivityResumed.
			mLastPause = new Date();

			// Just wait 5 seconds for location
			Handler handler = new Handler();
			// The Handler uses the calling thread's Looper, the main thread for lifecycle
			// callbacks. The runnable leaves GPS running if a fix came in or the app resumed
			// within the delay.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!mGPSLocationReceived && !mResumed && mLocationManager != null && mGpsLocation != null) {
						mLocationManager.removeUpdates(mGpsLocation);
					}
				}
			}, LOCATION_TIME);
		}

		@Override
		public void onActivityResumed(Activity activity) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnResume");
			
			Date now = new Date();

			// A paused activity that resumes recomputes only if it is the one that paused; a
			// different activity just clears the flag. Example: pause at 0 s, destroy at 2 s,
			// which clears mPaused, then resume at 20 s: 20000 > 0 + 15000, so visibility is
			// recomputed.
			if (mPaused) {
				mPaused = false;
				if (mPausedActivity == activity) {
					updateVisibility(activity);
				}
			} else if (mLastPause != null && now.getTime() > mLastPause.getTime() + EXTRA_TIME) {
				updateVisibility(activity);
			}
			
			mResumed = true;
			
		}
		
		/**
		 * Repeats the day rollover from attachActivity. mExpireCount is non-null here because
		 * these callbacks are registered only after loadCount has run.
		 */
		private void updateVisibility(Activity activity) {
			Calendar dayNow = Calendar.getInstance();
			dayNow.setTime(new Date());
			int day = dayNow.get(Calendar.DAY_OF_YEAR);
			
			dayNow.setTime(mExpireCount);
			int expireDay = dayNow.get(Calendar.DAY_OF_YEAR);
			
			if (day != expireDay) {
				// Ask for a new day
				mDayCount = 0;
				mExpireCount = new Date();
			} 
			
			mVisibility = getFlyVisibility();
			
			saveCount(activity);
			
			// The new visibility is still saved when no activity is attached; it is applied at the
			// next attach.
			if (mAttachedActivity != null) {
				mAttachedActivity.setFlyVisibility(mVisibility);
			}
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnSaveInstanceState");
		}

		@Override
		public void onActivityStarted(Activity activity) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnStarted");
		}

		@Override
		public void onActivityStopped(Activity activity) {
			Log.d("AttachedActivityLifecycleCallbacks", "OnStop");
		}

	}

	// Geolocation

	private Location mCurrentLocation;
	/**
	 * Once true, network fixes no longer overwrite the location and both GPS timeouts skip their
	 * removal.
	 */
	private boolean mGPSLocationReceived;
	private LocationManager mLocationManager;
	/**
	 * Set only when GPS is enabled; the lifecycle timeout checks it for null for that reason.
	 */
	private GPSLocationListener mGpsLocation;

	/**
	 * Each provider check swallows any exception and treats the provider as disabled. Both enabled
	 * providers are asked for updates with a 100 ms minimum interval and a 2 m minimum distance.
	 */
	private void loadGeolocation(Context context) {

		mGPSLocationReceived = false;

		mLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		boolean isGPSEnabled = false;
		try {
			isGPSEnabled = mLocationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}
		boolean isNetworkEnabled = false;
		try {
			isNetworkEnabled = mLocationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception ex) {
		}

		if (isGPSEnabled) {

			IxvebexLog.getInstance(context).info("GPS enabled");
			
			mGpsLocation = new GPSLocationListener(mLocationManager);
			mLocationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 100, (float) 2.0,
					mGpsLocation);

			// Stop waiting for a GPS fix after one minute
			Handler handler = new Handler();
			// After 60000 ms without a GPS fix, the GPS listener is removed and any network fix
			// stays as the location.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!mGPSLocationReceived) {
						mLocationManager.removeUpdates(mGpsLocation);
					}
				}
			}, 60000);

		}

		if (isNetworkEnabled) {
			
			IxvebexLog.getInstance(context).info("Network location enabled");

			// This listener is not kept in a field; it unregisters itself after its first fix.
			mLocationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 100, (float) 2.0,
					new NetworkLocationListener(mLocationManager));

		}

	}

	/**
	 * Takes a single fix: it stores the location, marks GPS as received and unregisters itself.
	 */
	private class GPSLocationListener implements LocationListener {

		private LocationManager mLocationManager;

		public GPSLocationListener(LocationManager locationManager) {
			mLocationManager = locationManager;
		}

		@Override
		public void onLocationChanged(Location location) {
			
			if (mCurrentActivity != null) {
				IxvebexLog.getInstance(mCurrentActivity).info("GPS location received");
				IxvebexLog.getInstance(mCurrentActivity).info(
						"Latitude: " + location.getLatitude()
								+ " Longitude: " + location.getLongitude());
			}
			
			// A GPS fix always replaces the current location, including one set earlier by the
			// network listener.
			mCurrentLocation = location;
			mGPSLocationReceived = true;
			mLocationManager.removeUpdates(this);
		}

		@Override
		public void onProviderDisabled(String provider) {
		};

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Takes a single fix and uses it only while no GPS fix has arrived.
	 */
	private class NetworkLocationListener implements LocationListener {

		private LocationManager mLocationManager;

		public NetworkLocationListener(LocationManager locationManager) {
			mLocationManager = locationManager;
		}

		@Override
		public void onLocationChanged(Location location) {
			
			if (mCurrentActivity != null) {
				IxvebexLog.getInstance(mCurrentActivity).info("Network location received");
				IxvebexLog.getInstance(mCurrentActivity).info(
						"Latitude: " + location.getLatitude()
								+ " Longitude: " + location.getLongitude());
			}
			
			// GPS takes priority: a network fix that arrives after a GPS fix is logged but
			// dropped.
			if (!mGPSLocationReceived) {
				mCurrentLocation = location;
			}
			mLocationManager.removeUpdates(this);
		}

		@Override
		public void onProviderDisabled(String provider) {
		};

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};
	
	// Fly visibility
	
	private long mCount;
	/**
	 * Number of visible fly showings counted for the current day.
	 */
	private long mDayCount;
	/**
	 * Any moment of the day being counted; only its DAY_OF_YEAR is compared.
	 */
	private Date mExpireCount;
	/**
	 * Last computed visibility, applied to each newly attached activity.
	 */
	private int mVisibility;
	private int mMaxShowPerDay;
	private int mAppOpeningsPerShow;
	
	/**
	 * Each call counts one opening in mCount. With mAppOpeningsPerShow = 3, counts 0 and 3 are
	 * eligible and counts 1 and 2 are GONE. An eligible opening is also capped by the daily
	 * maximum: with a maximum of 1, count 0 is visible and count 3 on the same day is GONE.
	 */
	private int getFlyVisibility() {
		
		Log.d("getFlyVisibility", "count: " + mCount);
		
		int visibility = View.VISIBLE;
	    
		// A non-positive value turns off the every-nth-opening rule and also keeps the modulo from
		// dividing by zero.
		if (mAppOpeningsPerShow <= 0 || mCount % mAppOpeningsPerShow == 0) {
			// A negative maximum means unlimited; 0 means never shown, since mDayCount starts at 0
			// and 0 >= 0.
			if (mMaxShowPerDay < 0) {
				visibility = View.VISIBLE;
				mCount++;
				if (mCurrentActivity != null) {
					IxvebexLog.getInstance(mCurrentActivity).info("Fly is visible");
				}
			} else {
				Log.d("getFlyVisibility", "day count: " + mDayCount);
				// Shows are allowed while mDayCount is below the limit, and only a show
				// increments it. With a limit of 2, openings at day counts 0 and 1 are visible
				// and later ones that day return GONE.
				if (mDayCount >= mMaxShowPerDay) {
					visibility = View.GONE;
					if (mCurrentActivity != null) {
						IxvebexLog.getInstance(mCurrentActivity).info("Fly is gone");
					}
				} else {
					visibility = View.VISIBLE;
					mDayCount++;
					if (mCurrentActivity != null) {
						IxvebexLog.getInstance(mCurrentActivity).info("Fly is visible");
					}
				}
				mCount++;
			}
		} else {
			mCount++;
			visibility = View.GONE;
			if (mCurrentActivity != null) {
				IxvebexLog.getInstance(mCurrentActivity).info("Fly is gone");
			}
		}
		
		return visibility;
		
	}
	
	/**
	 * Posts {"user": {...device fields...}} to api/v3/users. The response is read under the "user"
	 * key by AuthenticationResponseHandler, which saves the token and ids. A JSON or entity error
	 * is reported to the listener as code -1 with "Unexpected error".
	 */
	public void createUser(final Context context, final String externalId,
			final String affiliateId, final String pushDeviceRegistrationId,
			final OnResponseListener listener) {

		String url = SERVER_URL + "api/v3/users";
		// The ANDROID_ID setting is sent as device_key.
		String deviceKey = Settings.Secure.getString(context.getContentResolver(),
		        Settings.Secure.ANDROID_ID);
		
		IxvebexLog.getInstance(mCurrentActivity).info("create user");
		IxvebexLog.getInstance(mCurrentActivity).info("url: " + url);

		try {

			JSONObject jsonUser = new JSONObject();
			jsonUser.put("device_os", android.os.Build.VERSION.RELEASE);
			jsonUser.put("device_key", deviceKey);
			jsonUser.put("device_registration", pushDeviceRegistrationId);
			jsonUser.put("device_platform", ANDROID_PLATFORM_ID);
			jsonUser.put("device_model", Build.MODEL);
			jsonUser.put("device_brand", Build.MANUFACTURER);
			jsonUser.put("external_id", externalId);
			jsonUser.put("affiliate_id", affiliateId);
			jsonUser.put("carrier", getCarrier(context));
			jsonUser.put("sdk_version", VERSION);
			
			// These fields change at once, before the server answers, so generateUrl uses the new
			// theme even if the request fails. They are written to preferences only on success.
			mExternalId = externalId;
			mAffiliateId = affiliateId;
			mPushDeviceRegistrationId = pushDeviceRegistrationId;
			mTheme = affiliateId;

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("user", jsonUser);

			Log.d("json object", jsonObject.toString());
			
			IxvebexLog.getInstance(mCurrentActivity).info("json: " + jsonObject.toString());

			StringEntity jsonString = new StringEntity(jsonObject.toString());
			mHttpClient.post(context, url, jsonString, "application/json",
					new AuthenticationResponseHandler(context, listener,
							"user", externalId, affiliateId, pushDeviceRegistrationId));

		} catch (Exception ex) {
			IxvebexLog.getInstance(context).error("Exception: " + ex.toString());
			listener.onError(-1, "Unexpected error");
		}

	}

	/**
	 * Same body as createUser but posted to api/v3/sessions, with the reply read under the
	 * "session" key. notAuthorizedReceived uses it to get a fresh token with the stored ids.
	 */
	public void createSession(final Context context, final String externalId,
			final String affiliateId, final String pushDeviceRegistrationId,
			final OnResponseListener listener) {

		String url = SERVER_URL + "api/v3/sessions";
		String deviceKey = Settings.Secure.getString(context.getContentResolver(),
		        Settings.Secure.ANDROID_ID);
		
		IxvebexLog.getInstance(mCurrentActivity).info("create user");
		IxvebexLog.getInstance(mCurrentActivity).info("url: " + url);

		try {

			JSONObject jsonUser = new JSONObject();
			jsonUser.put("device_os", android.os.Build.VERSION.RELEASE);
			jsonUser.put("device_key", deviceKey);
			jsonUser.put("device_registration", pushDeviceRegistrationId);
			jsonUser.put("device_platform", ANDROID_PLATFORM_ID);
			jsonUser.put("device_model", Build.MODEL);
			jsonUser.put("device_brand", Build.MANUFACTURER);
			jsonUser.put("external_id", externalId);
			jsonUser.put("affiliate_id", affiliateId);
			jsonUser.put("carrier", getCarrier(context));
			jsonUser.put("sdk_version", VERSION);
			
			mExternalId = externalId;
			mAffiliateId = affiliateId;
			mPushDeviceRegistrationId = pushDeviceRegistrationId;
			mTheme = affiliateId;

			JSONObject jsonObject = new JSONObject();
			jsonObject.put("user", jsonUser);

			Log.d("json object", jsonObject.toString());
			
			IxvebexLog.getInstance(mCurrentActivity).info("json: " + jsonObject.toString());

			StringEntity jsonString = new StringEntity(jsonObject.toString());
			mHttpClient.post(context, url, jsonString, "application/json",
					new AuthenticationResponseHandler(context, listener,
							"session", externalId, affiliateId, pushDeviceRegistrationId));

		} catch (Exception ex) {
			IxvebexLog.getInstance(context).error("Exception: " + ex.toString());
			listener.onError(-1, "Unexpected error");
		}

	}

	private String getCarrier(Context context) {
		TelephonyManager manager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return manager.getNetworkOperatorName();
	}

	/**
	 * Each save commits on its own. The "com.custodian.sdk." keys must match the ones in the load
	 * methods below.
	 */
	private void saveAuthorization(Context context, String authorization) {
		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("com.custodian.sdk.AUTHORIZATION", authorization);
		editor.commit();
	}

	private void saveUserId(Context context, String userId) {
		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("com.custodian.sdk.USER_ID", userId);
		editor.commit();
	}

	private void saveExternalId(Context context, String externalId) {
		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("com.custodian.sdk.EXTERNAL_ID", externalId);
		editor.commit();
	}

	private void saveAffiliateId(Context context, String affiliateId) {
		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("com.custodian.sdk.AFFILIATE_ID", affiliateId);
		editor.commit();
	}

	private void savePushDeviceRegistrationId(Context context,
			String pushDeviceRegistrationId) {
		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("com.custodian.sdk.PUSH_DEVICE_REGISTRATION_ID",
				pushDeviceRegistrationId);
		editor.commit();
	}

	/**
	 * Each load returns null when nothing is saved, and a null token or user id makes every
	 * authentication check in this class fail.
	 */
	private String loadAuthorization(Context context) {
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		return savedPrefs.getString("com.custodian.sdk.AUTHORIZATION", null);
	}

	private String loadUserId(Context context) {
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		return savedPrefs.getString("com.custodian.sdk.USER_ID", null);
	}

	private String loadExternalId(Context context) {
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		return savedPrefs.getString("com.custodian.sdk.EXTERNAL_ID", null);
	}

	private String loadAffiliateId(Context context) {
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		return savedPrefs.getString("com.custodian.sdk.AFFILIATE_ID", null);
	}

	private String loadPushDeviceRegistrationId(Context context) {
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		return savedPrefs.getString(
				"com.custodian.sdk.PUSH_DEVICE_REGISTRATION_ID", null);
	}

	/**
	 * Null until a token is saved; once set, it is sent as the X-Ixvebex-Authorization header and
	 * as a web URL parameter.
	 */
	private String mAuthorization;
	private String mUserId;

	private String mExternalId;
	private String mAffiliateId;
	private String mPushDeviceRegistrationId;

	/**
	 * Boolean objects, whose toString gives "true" or "false" for the query string.
	 */
	private Boolean mShowInbox;
	private Boolean mShowDeals;
	private Boolean mShowInvite;
	private Boolean mShowProfile;

	/**
	 * Inbox badge count; launchWebInActivity resets it to 0 and a badge response sets it again.
	 */
	private int mInbox;
	private boolean mDeals;
	/**
	 * Set to the next local midnight whenever a badge response is stored, and persisted with the
	 * badges.
	 */
	private Date mExpireDate;
	
	private int mFlyDrawable;
	private int mBorderColor;
	private String mTitle;

	/**
	 * The affiliate id, or empty when none is known.
	 */
	private String mTheme;

	// Hides the authorization token in text that is written to the logs
	private String maskAuthorization(String text) {
		// The empty-token check matters: String.replace with an empty target inserts the
		// replacement around every character, so "abc" would become "***a***b***c***".
		if (text == null || mAuthorization == null || mAuthorization.length() == 0) {
			return text;
		}
		return text.replace(mAuthorization, "***");
	}

	/**
	 * Example result:
	 * "…open/affiliate?userId=42&authorization=T&showInbox=true&showDeals=true&showInvite=true&showSettings=true&theme=&latitude=40.4&longitude=-3.7#inbox".
	 * The values are concatenated as they are, and the tag becomes the fragment.
	 */
	private String generateUrl(String tag) {
		String url = SERVER_URL + "open/affiliate?userId=" + mUserId
				+ "&authorization=" + mAuthorization + "&showInbox="
				+ mShowInbox.toString() + "&showDeals="
				+ mShowDeals.toString() + "&showInvite="
				+ mShowInvite.toString() + "&showSettings="
				+ mShowProfile.toString() + "&theme=" + mTheme;

		// Coordinates are added only after a GPS or network fix has arrived.
		if (mCurrentLocation != null) {
			url += "&latitude=" + mCurrentLocation.getLatitude()
					+ "&longitude=" + mCurrentLocation.getLongitude();
		}

		url += "#" + tag;
		
		if (mCurrentActivity != null) {
			IxvebexLog.getInstance(mCurrentActivity).info("web url: " + maskAuthorization(url));
		}

		return url;
	}

	/**
	 * Needs both the user id and the token. Otherwise it unlocks the fly and throws
	 * AuthenticationException to the caller. When any IxvebexWebView updater exists, the URL
	 * goes to it instead of starting WebActivity.
	 */
	private void openLink(Context context, String tag) {
		
		Log.d("Ixvebex", "CheckAuth Success");
		IxvebexLog.getInstance(context).info("Opening web...");
		
		if (mUserId != null && mAuthorization != null) {
			
			// The web view path only passes the URL along; it does not reset the badges the way
			// the activity path does.
			if (IxvebexWebView.updaters() > 0) {
				IxvebexLog.getInstance(context).info("Opening web in webview");
				launchWebInWebView(context, tag);
			} else {
				IxvebexLog.getInstance(context).info("Opening web in activity");
				launchWebInActivity(context, tag);
			}
			
		} else {
			IxvebexLog.getInstance(context).error("User nis not authenticated");
			if (mAttachedActivity != null) {
				mAttachedActivity.unlockFly();
			}
			throw new AuthenticationException();
		}
		
	}
	
	/**
	 * Set to true when WebActivity is launched.
	 */
	private boolean mWebActivityCalled;
	
	/**
	 * Unlocks the fly first. A new session is requested only when all three ids and the token are
	 * known; otherwise nothing more happens and the listener is never called.
	 */
	void notAuthorizedReceived(final Context context, OnRefreshLoginListener listener) {
		IxvebexLog.getInstance(context).info("Not authorized uri intercepted");
		if (mAttachedActivity != null) {
			mAttachedActivity.unlockFly();
		}
		// The stored token is required as well, and it is still sent in the client header on the
		// createSession request.
		if (mExternalId != null && mAffiliateId != null && mPushDeviceRegistrationId != null && mAuthorization != null) {
			createSession(context, mExternalId, mAffiliateId, mPushDeviceRegistrationId, new AutoLogin(listener));
		}
	}

	/**
	 * Called after an automatic re-login succeeds, so the caller can retry what was refused.
	 */
	interface OnRefreshLoginListener {
		void onRefreshLogin();
	}
	
	/**
	 * Turns a createSession result into an OnRefreshLoginListener call. Its success check relies
	 * on AuthenticationResponseHandler setting mUserId and mAuthorization before it calls
	 * onSuccess.
	 */
	private class AutoLogin implements OnResponseListener {

		private OnRefreshLoginListener mListener;
		
		public AutoLogin(OnRefreshLoginListener listener) {
			mListener = listener;
		}
		
		@Override
		public void onSuccess() {
			Log.d("Ixvebex", "Autologin Success");
			// These were just read by the response handler, so this branch is normally the one
			// taken.
			if (mUserId != null && mAuthorization != null) {
				if (mCurrentActivity != null) {
					IxvebexLog.getInstance(mCurrentActivity).info("Auto login was succeful");
				}
				mListener.onRefreshLogin();
			} else {
				if (mCurrentActivity != null) {
					IxvebexLog.getInstance(mCurrentActivity).error("Unexpected error trying to refresh authorization");
				}
				if (mAttachedActivity != null) {
					mAttachedActivity.unlockFly();
				}
				throw new AuthenticationException();
			}
		}

		@Override
		public void onError(int code, String message) {
			if (mCurrentActivity != null) {
				IxvebexLog.getInstance(mCurrentActivity).error("Error trying to refresh authorization");
				IxvebexLog.getInstance(mCurrentActivity).error("Error code: " + code);
				IxvebexLog.getInstance(mCurrentActivity).error("Message: " + message);
			}
			Log.d("Ixvebex", "Autologin Error");
			if (mAttachedActivity != null) {
				mAttachedActivity.unlockFly();
			}
			throw new AuthenticationException();
		}
		
	}
	
	/**
	 * Passes the URL, border color and title as extras under "com.ixvebex.sdk." keys. The badges
	 * are then cleared and redrawn, but not written to preferences, so a restart brings back the
	 * saved values until the next badge response.
	 */
	private void launchWebInActivity(Context context, String tag) {

		IxvebexLog.getInstance(context).info("Launching web activity");
		Intent intent = new Intent(context, WebActivity.class);

		String url = generateUrl(tag);
		Log.d("url", maskAuthorization(url));

		intent.putExtra("com.ixvebex.sdk.url", url);
		IxvebexLog.getInstance(context).info("url: " + maskAuthorization(url));
		
		intent.putExtra("com.ixvebex.sdk.color", mBorderColor);
		// Masking with 0xFFFFFF drops the alpha byte, so Color.BLUE (0xFF0000FF) logs as
		// "#0000FF".
		IxvebexLog.getInstance(context).info("color: " + String.format("#%06X", (0xFFFFFF & mBorderColor)));
		
		intent.putExtra("com.ixvebex.sdk.title", mTitle);
		IxvebexLog.getInstance(context).info("title: " + mTitle);

		context.startActivity(intent);

		mInbox = 0;
		mDeals = false;
		
		mWebActivityCalled = true;
		
		if (mAttachedActivity != null) {
			mAttachedActivity.showMessages(mInbox, mDeals);
		}

	}
	
	private void launchWebInWebView(Context context, String tag) {
		
		String url = generateUrl(tag);
		
		IxvebexWebView.updateUrl(url);
	}

	/**
	 * Each open method differs only in the fragment tag passed to openLink, and each throws
	 * AuthenticationException when no user id or token is stored.
	 */
	public void openInbox(Context context) {

		IxvebexLog.getInstance(context).info("Opening inbox");
		IxvebexLog.getInstance(context).info("tag: inbox");
		
		openLink(context, "inbox");

	}

	public void openDeals(Context context) {

		IxvebexLog.getInstance(context).info("Opening deals");
		IxvebexLog.getInstance(context).info("tag: deals");
		
		openLink(context, "deals");

	}

	public void openInvite(Context context) {
		
		IxvebexLog.getInstance(context).info("Opening invite");
		IxvebexLog.getInstance(context).info("tag: invite");

		openLink(context, "invite");

	}

	/**
	 * The profile page uses the fragment tag "yoad", not "profile".
	 */
	public void openProfile(Context context) {
		
		IxvebexLog.getInstance(context).info("Opening profile");
		IxvebexLog.getInstance(context).info("tag: yoad");

		openLink(context, "yoad");

	}

	public void openNotificationSettings(Context context) {
		
		IxvebexLog.getInstance(context).info("Opening notification settings");
		IxvebexLog.getInstance(context).info("tag: notifications");

		openLink(context, "notifications");

	}

	public void openMyPreferences(Context context) {
		
		IxvebexLog.getInstance(context).info("Opening my preferences");
		IxvebexLog.getInstance(context).info("tag: my-interests");

		openLink(context, "my-interests");

	}
	
	/**
	 * The id is kept so that later attaches, which create a new AttachedActivity, apply it too.
	 */
	public void replaceButton(int drawableId) {
		mFlyDrawable = drawableId;
		if (mAttachedActivity != null) {
			mAttachedActivity.replaceButton(drawableId);
		}
	}
	
	/**
	 * Negative means unlimited, 0 means never shown, and n allows n shows per day, counted in
	 * getFlyVisibility.
	 */
	public void setMaxShowsPerDay(int maxShowPerDay) {
		
		if (mCurrentActivity != null) {
			IxvebexLog.getInstance(mCurrentActivity).info("Max shows per day: " + maxShowPerDay);
		}
		
		mMaxShowPerDay = maxShowPerDay;
		
	}
	
	/**
	 * A value of 0 or less shows the fly on every eligible opening; n shows it on every nth
	 * opening, counted from 0.
	 */
	public void setAppOpeningsPerShow(int appOpeningsPerShow) {
		
		if (mCurrentActivity != null) {
			IxvebexLog.getInstance(mCurrentActivity).info("App openings per show: " + appOpeningsPerShow);
		}
		
		mAppOpeningsPerShow = appOpeningsPerShow;
		
	}
	
	/**
	 * Missing values default to 0, and the expiry defaults to the epoch, so mExpireCount is never
	 * null after this runs.
	 */
	private void loadCount(Context context) {
		
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);

		mCount = savedPrefs.getLong("IxvebexSDKCount", 0);
		mDayCount = savedPrefs.getLong("IxvebexSDKDayCount", 0);
		mExpireCount = new Date(savedPrefs.getLong("IxvebexSDKExpireCount", 0));
		
	}

	/**
	 * mExpireCount must be non-null here, which loadCount guarantees; the commit result is
	 * returned but the callers in this class ignore it.
	 */
	private boolean saveCount(Context context) {

		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putLong("IxvebexSDKCount", mCount);
		editor.putLong("IxvebexSDKDayCount", mDayCount);
		editor.putLong("IxvebexSDKExpireCount", mExpireCount.getTime());

		return editor.commit();

	}
	
	/**
	 * The stored expiry defaults to the epoch, so saveBadgesInfo never sees a null mExpireDate.
	 */
	private void loadBadgesInfo(Context context) {
		
		SharedPreferences savedPrefs = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);

		mInbox = savedPrefs.getInt("IxvebexSDKInbox", 0);
		mDeals = savedPrefs.getBoolean("IxvebexSDKDeals", false);
		mExpireDate = new Date(savedPrefs.getLong("IxvebexSDKExpireDate", 0));
		
	}

	/**
	 * All three values go into one commit, so they are saved together.
	 */
	private boolean saveBadgesInfo(Context context) {

		SharedPreferences settings = context.getSharedPreferences(
				SettingsManager.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putInt("IxvebexSDKInbox", mInbox);
		editor.putBoolean("IxvebexSDKDeals", mDeals);
		editor.putLong("IxvebexSDKExpireDate", mExpireDate.getTime());

		return editor.commit();

	}
	
	/**
	 * The tag chooses which response object, "user" or "session", holds the authorization and
	 * user_id fields.
	 */
	private class AuthenticationResponseHandler extends JsonHttpResponseHandler {

		private OnResponseListener mListener;
		private Context mContext;
		private String mTag;

		private String mExternalId;
		private String mAffiliateId;
		private String mPushDeviceRegistrationId;

		public AuthenticationResponseHandler(Context context,
				OnResponseListener listener, String tag,
				String externalId, String affiliateId,
				String pushDeviceRegistrationId) {
			mContext = context;
			mListener = listener;
			mTag = tag;
			mExternalId = externalId;
			mAffiliateId = affiliateId;
			mPushDeviceRegistrationId = pushDeviceRegistrationId;
		}

		/**
		 * On success this saves the token, user id and the three ids, adds the header and starts a
		 * badge fetch before notifying the listener. If anything throws, it tries to read
		 * error.code and error.message from the same body, and falls back to -1.
		 */
		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			super.onSuccess(statusCode, response);

			try {
				mAuthorization = response.getJSONObject(mTag).getString(
						"authorization");
				mUserId = response.getJSONObject(mTag).getString("user_id");
				
				saveAuthorization(mContext, mAuthorization);
				saveUserId(mContext, mUserId);

				saveExternalId(mContext, mExternalId);
				saveAffiliateId(mContext, mAffiliateId);
				savePushDeviceRegistrationId(mContext, mPushDeviceRegistrationId);

				IxvebexLog.getInstance(mContext).info("Authentication success response received");
				IxvebexLog.getInstance(mContext).info("Response: " + maskAuthorization(response.toString()));
				
				// Later requests from this client carry the new token.
				mHttpClient.addHeader("X-Ixvebex-Authorization", mAuthorization);

				// Both fields were just read with getString, which throws on a missing key, so the
				// auth check inside getMessagesCount passes here.
				getMessagesCount(mContext, new ResponseMessagesCountListener());

				// The listener hears of success once the badge request has been sent, not once it
				// has finished.
				mListener.onSuccess();
			} catch (Exception ex) {
				IxvebexLog.getInstance(mContext).error("Exception: " + ex.toString());
				try {
					int code = response.getJSONObject("error").getInt("code");
					String message = response.getJSONObject("error").getString(
							"message");

					mListener.onError(code, message);
				} catch (Exception up) {
					mListener.onError(-1, "Unexpected error");
				}
			}
		}

		/**
		 * Expects an error body shaped as {"error": {"code", "message"}}; any other JSON shape is
		 * reported as -1.
		 */
		@Override
		public void onFailure(Throwable e, JSONObject errorResponse) {
			super.onFailure(e, errorResponse);

			try {
				IxvebexLog.getInstance(mContext).error("Authentication error received");
				
				int code = errorResponse.getJSONObject("error").getInt("code");
				String message = errorResponse.getJSONObject("error").getString(
						"message");

				IxvebexLog.getInstance(mContext).error("Error code: " + code + " message: " + message);
				mListener.onError(code, message);
			} catch (JSONException ex) {
				IxvebexLog.getInstance(mContext).error("Exception: " + e.toString());
				mListener.onError(-1, "Unexpected error");
			}

		}

		/**
		 * A success reply that is not JSON is treated as an error.
		 */
		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			IxvebexLog.getInstance(mContext).error("Unexpected response: " + content);
			mListener.onError(-1, "Unexpected error");
		}

		/**
		 * A failure without JSON passes the Throwable's message to the listener.
		 */
		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			IxvebexLog.getInstance(mContext).error("Unexpected error: " + content);
			mListener.onError(-1, error.getMessage());
		}

	}

	/**
	 * When no user id or token is stored, this unlocks the fly and throws AuthenticationException
	 * at once instead of calling the listener.
	 */
	public void getMessagesCount(Context context,
			OnResponseMessagesCountListener listener) {
		
		IxvebexLog.getInstance(context).info("Get messages count");
		
		if (mUserId != null && mAuthorization != null) {
			String url = SERVER_URL + "api/v3/badges";
			
			IxvebexLog.getInstance(context).info("url: " + url);
			
			mHttpClient.get(context, url,
					new MessagesCountResponseHandler(context, listener));
		} else {
			IxvebexLog.getInstance(context).error("Device is not authenticated");
			if (mAttachedActivity != null) {
				mAttachedActivity.unlockFly();
			}
			throw new AuthenticationException();
		}

	}

	/**
	 * Unlike getMessagesCount, this never throws. Without credentials it skips the request, and in
	 * every case it unlocks the fly after sending or skipping it.
	 */
	void updateMessagesCount(Context context) {

		IxvebexLog.getInstance(context).info("Updating messages count");
		
		if (mUserId != null && mAuthorization != null) {
			String url = SERVER_URL + "api/v3/badges";
			
			IxvebexLog.getInstance(context).info("url: " + url);
			
			mHttpClient.get(context, url,
					new PrivateMessagesCountResponseHandler(context));
		}
		
		if (mAttachedActivity != null) {
			mAttachedActivity.unlockFly();
		}

	}

	/**
	 * Both callbacks ignore their arguments, so the result of the badge fetch after login shows up
	 * only in the stored badge fields and on the fly.
	 */
	private class ResponseMessagesCountListener implements
			OnResponseMessagesCountListener {

		// This is used when there is a call for count after authentication

		@Override
		public void onSuccess(int count) {
		}

		@Override
		public void onError(int code, String message) {

		}

	}

	/**
	 * Parses badges.inbox and badges.deals, moves the expiry to the next midnight, saves, redraws
	 * the fly, and reports the inbox count. A reply without these keys is treated as an error
	 * body.
	 */
	private class MessagesCountResponseHandler extends JsonHttpResponseHandler {

		private OnResponseMessagesCountListener mListener;
		private Context mContext;

		public MessagesCountResponseHandler(Context context,
				OnResponseMessagesCountListener listener) {
			mListener = listener;
			mContext = context;
		}

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			super.onSuccess(statusCode, response);

			try {
				
				IxvebexLog.getInstance(mContext).info("Messages count success response received");
				IxvebexLog.getInstance(mContext).info("response: " + response.toString());
				
				mInbox = response.getJSONObject("badges").getInt("inbox");
				mDeals = response.getJSONObject("badges").getBoolean("deals");
				
				// Example: a reply at 15:30 sets the expiry to 00:00:00.000 of the following day
				// in the default time zone.
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				
				mExpireDate = calendar.getTime();
				
				saveBadgesInfo(mContext);
				
				if (mAttachedActivity != null) {
					mAttachedActivity.showMessages(mInbox, mDeals);
				}

				mListener.onSuccess(mInbox);
				
			} catch (Exception ex) {
				
				IxvebexLog.getInstance(mContext).error("Unexpected error: " + ex.toString());
				
				try {
					int code = response.getJSONObject("error").getInt("code");
					String message = response.getJSONObject("error").getString(
							"message");

					mListener.onError(code, message);
				} catch (Exception up) {
					mListener.onError(-1, "Unexpected error");
				}
			}
		}

		@Override
		public void onFailure(Throwable e, JSONObject errorResponse) {
			super.onFailure(e, errorResponse);
			
			IxvebexLog.getInstance(mContext).error("Error received: " + errorResponse);

			try {
				int code = errorResponse.getJSONObject("error").getInt("code");
				String message = errorResponse.getJSONObject("error").getString(
						"message");

				mListener.onError(code, message);
			} catch (JSONException ex) {
				mListener.onError(-1, "Unexpected error");
			}

		}

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			IxvebexLog.getInstance(mContext).error("Unexpected response: " + content);
			mListener.onError(-1, "Unexpected error");
		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			IxvebexLog.getInstance(mContext).error("Unexpected error: " + content);
			mListener.onError(-1, error.getMessage());
		}

	}

	/**
	 * Calls the same badges endpoint as getMessagesCount and reports the deals flag instead of the
	 * count; without credentials it unlocks the fly and throws.
	 */
	public void getDealsCount(Context context,
			OnResponseDealsListener listener) {
		
		IxvebexLog.getInstance(context).info("Get deals count");
		
		if (mUserId != null && mAuthorization != null) {
			String url = SERVER_URL + "api/v3/badges";
			
			IxvebexLog.getInstance(context).info("url: " + url);
			
			mHttpClient.get(context, url, new DealsResponseHandler(context,
					listener));
		} else {
			IxvebexLog.getInstance(context).error("Device is not authenticated");
			if (mAttachedActivity != null) {
				mAttachedActivity.unlockFly();
			}
			throw new AuthenticationException();
		}

	}

	/**
	 * Parses and stores exactly as MessagesCountResponseHandler does, but passes mDeals to its
	 * listener.
	 */
	private class DealsResponseHandler extends JsonHttpResponseHandler {

		private OnResponseDealsListener mListener;
		private Context mContext;

		public DealsResponseHandler(Context context,
				OnResponseDealsListener listener) {
			mListener = listener;
			mContext = context;
		}

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			super.onSuccess(statusCode, response);

			try {
				
				IxvebexLog.getInstance(mContext).info("Deals success response received");
				IxvebexLog.getInstance(mContext).info("response: " + response.toString());

				mInbox = response.getJSONObject("badges").getInt("inbox");
				mDeals = response.getJSONObject("badges").getBoolean("deals");
				
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				
				mExpireDate = calendar.getTime();
				
				saveBadgesInfo(mContext);
				
				if (mAttachedActivity != null) {
					mAttachedActivity.showMessages(mInbox, mDeals);
				}

				mListener.onSuccess(mDeals);
				
			} catch (Exception ex) {
				
				IxvebexLog.getInstance(mContext).error("Unexpected error: " + ex.toString());
				
				try {
					int code = response.getJSONObject("error").getInt("code");
					String message = response.getJSONObject("error").getString(
							"message");

					mListener.onError(code, message);
				} catch (Exception up) {
					
					mListener.onError(-1, "Unexpected error");
				}
			}
		}

		@Override
		public void onFailure(Throwable e, JSONObject errorResponse) {
			super.onFailure(e, errorResponse);
			
			IxvebexLog.getInstance(mContext).error("Error received: " + errorResponse);

			try {
				
				int code = errorResponse.getJSONObject("error").getInt("code");
				String message = errorResponse.getJSONObject("error").getString(
						"message");

				mListener.onError(code, message);
				
			} catch (JSONException ex) {
				mListener.onError(-1, "Unexpected error");
			}

		}

		@Override
		public void onSuccess(int statusCode, String content) {
			super.onSuccess(statusCode, content);
			IxvebexLog.getInstance(mContext).error("Unexpected response: " + content);
			mListener.onError(-1, "Unexpected error");
		}

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			IxvebexLog.getInstance(mContext).error("Unexpected error: " + content);
			mListener.onError(-1, error.getMessage());
		}

	}

	/**
	 * Expects a JSON string with string fields action, campaign_id_list and message_id_list. A
	 * missing field or bad JSON is swallowed, so nothing is sent or opened. Only JSONException is
	 * caught, so an AuthenticationException from openLink reaches the caller.
	 */
	public void setPushMessage(Context context, String messageData) {

			IxvebexLog.getInstance(context).info("set push message");
			IxvebexLog.getInstance(context).info("message data: " + messageData);
			
			try {
				
				JSONObject jsonMessage = new JSONObject(messageData);
				
				String action = jsonMessage.getString("action");
				String campaignsId = jsonMessage.getString("campaign_id_list");
				String messagesId = jsonMessage.getString("message_id_list");
				
				// The open report is queued asynchronously before the page opens, and the action
				// value becomes the fragment tag.
				sendPushMessageRecevied(context, campaignsId, messagesId);
				
				openLink(context, action);
				
			} catch (JSONException ex) {
				
			}

	}
	
	/**
	 * Posts {"push_notification": {"campaign_id_list", "message_id_list"}} to the
	 * application_opened endpoint; any exception while building or sending it is ignored.
	 */
	private void sendPushMessageRecevied(Context context, String campaignsId, String messagesId) {
		
		String url = SERVER_URL + "api/v3/push_notifications/application_opened";
		
		IxvebexLog.getInstance(context).info("push notification");
		IxvebexLog.getInstance(context).info("url: " + url);
		
		try {
			
			JSONObject pushNotificationJsonObject = new JSONObject();
			pushNotificationJsonObject.put("campaign_id_list", campaignsId);
			pushNotificationJsonObject.put("message_id_list", messagesId);
			
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("push_notification", pushNotificationJsonObject);
			
			IxvebexLog.getInstance(context).info("json: " + jsonObject.toString());

			Log.d("json object", jsonObject.toString());
			
			StringEntity jsonString = new StringEntity(jsonObject.toString());
			mHttpClient.post(context, url, jsonString, "application/json",
					new PushNotificationsApplicationOpened());
			
		} catch (Exception ex) {
			
		}
		
	}
	
	/**
	 * Overrides nothing, so the reply is handled only by the library's default callbacks.
	 */
	private class PushNotificationsApplicationOpened extends JsonHttpResponseHandler {

	}

	/**
	 * Used by updateMessagesCount. It has no listener: it updates and saves the badges and redraws
	 * the fly, and parsing errors are only logged.
	 */
	private class PrivateMessagesCountResponseHandler extends
			JsonHttpResponseHandler {

		private Context mContext;

		public PrivateMessagesCountResponseHandler(Context context) {
			mContext = context;
		}

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			super.onSuccess(statusCode, response);

			try {
				
				IxvebexLog.getInstance(mContext).info("Private messages count success response received");
				IxvebexLog.getInstance(mContext).info("response: " + response.toString());

				mInbox = response.getJSONObject("badges").getInt("inbox");
				mDeals = response.getJSONObject("badges").getBoolean("deals");
				
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				calendar.add(Calendar.DAY_OF_YEAR, 1);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				
				mExpireDate = calendar.getTime();
				
				saveBadgesInfo(mContext);
				
				if (mAttachedActivity != null) {
					mAttachedActivity.showMessages(mInbox, mDeals);
				}
				
			} catch (Exception ex) {
				IxvebexLog.getInstance(mContext).error("Unexpected error: " + ex.toString());
			}
		}
	}
		
	/**
	 * The color is passed to WebActivity as an extra when the page opens; it is logged without its
	 * alpha byte.
	 */
	public void setBorderColor(int color) {
		
		if (mCurrentActivity != null) {
			IxvebexLog.getInstance(mCurrentActivity).info("color: " + String.format("#%06X", (0xFFFFFF & color)));
		}
		
		mBorderColor = color;
		
	}
	
	/**
	 * Package-visible read access to the color set by setBorderColor.
	 */
	int getBorderColor() {
		return mBorderColor;
	}
	
	/**
	 * Passed to WebActivity as the "com.ixvebex.sdk.title" extra; the default is an empty string.
	 */
	public void setTitle(String title) {
		
		if (mCurrentActivity != null) {
			IxvebexLog.getInstance(mCurrentActivity).info("title: " + title);
		}
		
		mTitle = title;
		
	}

}
