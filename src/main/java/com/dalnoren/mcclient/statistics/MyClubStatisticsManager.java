/*
 * Collects usage reports as JSON strings and sends them to a stats server as HTTP GET query
 * parameters, keeping failed advertising reports for retry. One shared instance holds an in-memory
 * list of pending reports. setApplicationContext must run first: it stores the context every send
 * needs, reloads reports saved on disk and schedules a periodic task. That task saves the list to
 * SharedPreferences when the app leaves the foreground, reloads it on return, and resends what is
 * pending. The get...Data methods build the payloads callers pass to sendStatistics, directly or
 * through SendMyClubStatistics.
 */
package com.dalnoren.mcclient.statistics;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.protocol.transport.AndroidHTTPConnection;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import org.json.JSONObject;

public class MyClubStatisticsManager {

	private static final String LOG_TAG = "MyClubStatisticsManager";

	private static final String JID_PARAM = "jid";
	private static final String BRAND_PARAM = "brand";
	private static final String LANGUAGE_PARAM = "language";
	private static final String DEVICE_IDENTIFIER_PARAM = "UUID";
	private static final String VERSION_PARAM = "version";
	private static final String LOCAL_IP = "localip";
	private static final String REPORT_TYPE_PARAM = "reporttype";
	private static final String UTC_DATE_PARAM = "utcdate";
	private static final String SESSION_PARAM = "session";
	private static final String OPERATIVE_SYSTEM_PARAM = "so";
	private static final String DATA_PARAM = "data";

	private static final String STATS_PREFERENCES_NAME = "STATS_PREFERENCES_NAME";
	private static final String PREF_STATS = "PREF_STATS";
	/**
	 * Upper bound on the in-memory pending list; storeInMemory silently drops reports once this
	 * many are held.
	 */
	public static final int MAX_NUMBER_OF_STATS_TO_STORE = 1000;

	/**
	 * Null until setApplicationContext runs; while null, sends return false and the disk save does
	 * nothing.
	 */
	protected Context ctx;
	/**
	 * Remembers the state seen by an earlier tick, so the disk save and reload happen once per
	 * transition rather than on every run.
	 */
	boolean applicationInBackground = false;

	/**
	 * Sent as the reporttype parameter; only ADVERTISING_TYPE reports are kept for retry.
	 */
	public static final int ADVERTISING_TYPE = 1;
	public static final int SRV_REQUEST_TYPE = 2;
	public static final int NAVIGATION_TYPE = 3;
	public static final int WEB_URL_TYPE = 4;

	/**
	 * Shared by all senders, so format calls lock on it because SimpleDateFormat is not
	 * thread-safe; the Z pattern appends a numeric offset such as +0100.
	 */
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

	/**
	 * Every access locks on this list itself; the timer task sends from a copy so network calls
	 * never run while holding the lock.
	 */
	private List<String> pendingStatsReports = new ArrayList<String>();
	protected volatile TimerTask sendReportTask;

	private static MyClubStatisticsManager instance = new MyClubStatisticsManager();

	private MyClubStatisticsManager(){
		// Private constructor to implement singleton
	}

	public static MyClubStatisticsManager getInstance(){
		return instance;
	}

	/**
	 * Starts one background thread that reloads reports persisted earlier, then schedules the
	 * resend task on the shared timer: first run after 60 seconds, then every 30 seconds.
	 */
	public void setApplicationContext(Context ctx) {
		this.ctx = ctx;

		// Create a thread to move pending reports disk to cache.
		// We create a thread not to block the main application execution
		Thread threadMoveReportsFromDiskToCache = new Thread() {

			public void run() {
				long init = System.currentTimeMillis();

				movePendingReportsFromDiskToCache();

				long end = System.currentTimeMillis();
				Log.i(LOG_TAG, "Move stats reports from disk to cache took " + (end-init) + " miliseconds");
			}

		};
		threadMoveReportsFromDiskToCache.start();

		// Create the Task that will try to send all pending reports
		sendReportTask = new TimerTask() {

			@Override
			public void run() {
				Log.i(LOG_TAG, "Task that sends pending reports executing with a list of " + pendingStatsReports.size() + " pending reports");

				// Also runs with an empty list while flagged as background, so the return to
				// foreground is still noticed and saved reports are reloaded.
				if (pendingStatsReports.size() > 0 || applicationInBackground){

					// Moving to disk empties the list, so right after the move the snapshot below
					// is empty and nothing is sent.
					if (isApplicationBroughtToBackground(MyClubStatisticsManager.this.ctx)){
						// User has pressed home or there is another activity running, so app has
						// passed to background and we move the reports we have in memory to disk

						if (!applicationInBackground) {
							Log.i(LOG_TAG, "App has passed to background. Move pending reports to disk");
							applicationInBackground = true;
							movePendingReportsToDisk();
						}
					}
					else{
						// Application is in foreground. This means user has come back to app, so we move
						// all stored reports in disk to cache and send them

						if (applicationInBackground) {
							applicationInBackground = false;
							Log.i(LOG_TAG, "App has comes to foreground. Move pending reports from disk to cache");
							movePendingReportsFromDiskToCache();
						}
					}

					// The snapshot keeps reports added during sending out of this pass; they stay
					// queued for the next run.
					List<String> reportsRemoved = new ArrayList<String>();
					List<String> pendingReports = new ArrayList<String>();

					synchronized (MyClubStatisticsManager.this.pendingStatsReports) {
						pendingReports.addAll(MyClubStatisticsManager.this.pendingStatsReports);
					}

					int errorsCounter = 0;

					Iterator<String> iterator = pendingReports.iterator();

					while (iterator.hasNext()) {
						String reportData = iterator.next();

						// storeOnFailure is false because a failed report is still in the shared
						// list, and storing it again would duplicate it.
						boolean result = sendStatistics(reportData, ADVERTISING_TYPE, false);

						if (result){
							reportsRemoved.add(reportData);
						}
						else{
							// Failures need not be consecutive: the fourth failure makes the
							// counter 4, the loop stops, and the rest wait for the run 30 seconds
							// later.
							errorsCounter++;

							// If more than 3 errors we stop sending reports
							if (errorsCounter > 3){
								Log.w(LOG_TAG, "No more pending reports will be sent in this task execution, due to server errors");

								break;
							}
						}
					}

					synchronized (MyClubStatisticsManager.this.pendingStatsReports) {
						// Remove reports that have already been successfully sent
						Iterator<String> iteratorReportsSentSuccessfully = reportsRemoved.iterator();
						while(iteratorReportsSentSuccessfully.hasNext()){
							String reportDeleted = iteratorReportsSentSuccessfully.next();

							// remove deletes only the first equal entry, so each successful send
							// removes one copy; failed reports stay for the next run.
							pendingStatsReports.remove(reportDeleted);
						}
					}

					Log.i(LOG_TAG, reportsRemoved.size() + " pending reports were sent");
				}

			}
		};

		// Schedule the task to be executed every 30 seconds (initial delay of 60 seconds)
		AppController.getInstance().getTaskTimer().schedule(sendReportTask, 60000, 30000);
	}

	/**
	 * Treats the app as background when the top task's top activity is not among this package's
	 * declared activities, including when no task is returned; a failed package lookup counts as
	 * foreground.
	 */
	public static boolean isApplicationBroughtToBackground(final Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
				for (ActivityInfo activity : pi.activities) {
					if (topActivity.getClassName().equals(activity.name)) {
						// the top activity belongs to application, so app is in foreground
						return false;
					}
				}

			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Joins the whole list into one string with each report followed by "|", so A and B become
	 * "A|B|", overwriting any saved value, then empties the list. Holding the lock throughout
	 * means no report added meanwhile is cleared unsaved.
	 */
	public void movePendingReportsToDisk(){
		if (ctx == null){
			return;
		}
		String objectToStore = "";

		synchronized (pendingStatsReports) {
			Log.i(LOG_TAG, pendingStatsReports.size() + " stats reports to be saved to disk");

			for (String pendingStatsReport : pendingStatsReports) {
				objectToStore += pendingStatsReport + "|";
			}

			SharedPreferences pref = ctx
					.getSharedPreferences(MyClubStatisticsManager.STATS_PREFERENCES_NAME,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();

			editor.putString(MyClubStatisticsManager.PREF_STATS, objectToStore);

			editor.commit();

			pendingStatsReports.clear();
		}
	}

	/**
	 * Requires ctx to be set. Appends saved reports to the list rather than replacing it, then
	 * clears the stored value so they are not loaded twice.
	 */
	public void movePendingReportsFromDiskToCache(){
		SharedPreferences pref = ctx.getSharedPreferences(MyClubStatisticsManager.STATS_PREFERENCES_NAME,
				Context.MODE_PRIVATE);

		String objectStored = pref.getString(PREF_STATS, null);

		if (objectStored != null){
			Log.i(LOG_TAG, objectStored.length() + " characters in the preference");

			// split drops the trailing empty piece left by the final "|", so "A|B|" gives two
			// reports; any other empty piece is skipped below.
			String storedReports[] = objectStored.split("\\|");

			synchronized (pendingStatsReports) {
				for (String storedReport : storedReports) {
					if (!Utils.isStringVoid(storedReport)){
						pendingStatsReports.add(storedReport);
					}
				}
			}

			Log.i(LOG_TAG, storedReports.length + " stats reports were found in disk");
			Log.i(LOG_TAG, pendingStatsReports.size() + " stats reports are stored in the cache currently");
		}

		SharedPreferences.Editor editor = pref.edit();

		// Storing null removes the key, so a later reload finds nothing.
		editor.putString(PREF_STATS, null);

		editor.commit();
	}

	/**
	 * A failed advertising report sent through here is queued in memory for the timer task to
	 * resend.
	 */
	public boolean sendStatistics(String data, int reportType) {
		return sendStatistics(data, reportType, true);
	}

	/**
	 * Returns true only when the server answers HTTP 200. A missing server URL returns false
	 * without storing the report; a non-200 answer or any exception stores it when storeOnFailure
	 * is set.
	 */
	private boolean sendStatistics(String data, int reportType, boolean storeOnFailure) {
		if (ctx == null){
			return false;
		}
		
		boolean result = true;

		String finalUrl = "";
		Date date = new Date();
		
		try {
			String appLanguage = PreferencesUtils.getStringPreference(ctx, "LANGUAGE_PREFERENCE_PROP");

			// An unset language or the DEVICE_LANGUAGE marker falls back to the device locale's
			// language code.
			if(Utils.isStringVoid(appLanguage) || appLanguage.equals("DEVICE_LANGUAGE")) {
				appLanguage = Locale.getDefault().getLanguage();
			}

			String deviceId = AppController.getInstance().getUniqueDeviceId();

			String version = "";
			try {
				PackageManager manager = ctx.getPackageManager();
				PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
				version = info.versionName;
			}
			catch (PackageManager.NameNotFoundException nnfe) { // imposible error
				Log.e("AppController", "Imposible error", nnfe);
			}

			String urlService = PreferencesUtils.getStringPreference(ctx,
					"statistics.server.url");

			if (urlService == null){
				Log.e(LOG_TAG, "Stats report can't be sent as we don't ahce the stats server url");

				result = false;
			}
			else{
				String urlParams = "";

				// A base URL that already has a query string gets its parameters joined with "&"
				// instead of starting a new one with "?".
				if (urlService.indexOf("?") == -1) {
					urlParams += "?";
				} else {
					urlParams += "&";
				}

				// We add the user jid
				urlParams += JID_PARAM + "=" + PreferencesUtils.getStringPreference(ctx, "Jid") + "&";

				urlParams += BRAND_PARAM + "=" + ctx.getString(R.string.net_conf_brand) + "&";

				urlParams += LANGUAGE_PARAM + "=" + appLanguage + "&";

				urlParams += DEVICE_IDENTIFIER_PARAM + "=" + deviceId + "&";

				urlParams += VERSION_PARAM + "=" + version + "&";

				// We add the local ip address
				urlParams += LOCAL_IP + "=" + URLEncoder.encode(getLocalIpAddress(), "UTF-8") + "&";

				// We add the report type
				urlParams += REPORT_TYPE_PARAM + "=" + reportType + "&";

				// We add the date in utc format
				String utcDate;
				synchronized (dateFormatter) {
					utcDate = dateFormatter.format(date);
				}
				urlParams += UTC_DATE_PARAM + "=" + utcDate + "&";

				// We add the session id
				urlParams += SESSION_PARAM + "=" + AppController.getInstance().getSessionId() + "&";

				// We add the operative system
				urlParams += OPERATIVE_SYSTEM_PARAM + "=" + android.os.Build.VERSION.RELEASE + "&";

				// We add the report information
				urlParams += DATA_PARAM + "=" + URLEncoder.encode(data, "UTF-8");

				finalUrl = urlService + urlParams;
				
				AndroidHTTPConnection connection = new AndroidHTTPConnection(finalUrl);
				
				int responseCode = connection.getResponseCode();
				
				if (responseCode != HttpURLConnection.HTTP_OK){
					Log.e(LOG_TAG, "MyClubStatistics Response code is " + responseCode + " for url " + finalUrl);
					
					result = false;
					if (storeOnFailure) {
						storeInMemory(data, reportType);
					}
				}
			}
		}
		catch (Exception e) {
			Log.e(LOG_TAG, "Error sending stats for url " + finalUrl, e);
			result = false;

			// We store the report to try to send it later
			if (storeOnFailure) {
				storeInMemory(data, reportType);
			}
		}

		return result;
	}

	/**
	 * Reports of other types are dropped on failure, as are advertising reports once the list
	 * holds MAX_NUMBER_OF_STATS_TO_STORE entries.
	 */
	private void storeInMemory(String data, int reportType) {
		if(reportType == ADVERTISING_TYPE){
			synchronized (pendingStatsReports) {
				if (pendingStatsReports.size() < MAX_NUMBER_OF_STATS_TO_STORE){
					pendingStatsReports.add(data);
				}
			}
		}
	}

	/**
	 * Returns the first non-loopback address found across all interfaces, which may be IPv4 or
	 * IPv6 depending on enumeration order; an empty string when none exists or the interfaces
	 * can't be listed.
	 */
	public String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			Log.e(LOG_TAG, e.toString());
		}
		return "";
	}

	/**
	 * Builds {"advertising":{...}} for an ad event, or null if building fails. The url field comes
	 * from adServerUrl in the rule's viewer params JSON and stays empty when that JSON is missing,
	 * unparsable or lacks the field.
	 */
	public String getAdvertisingData(AdServerRule ad, int clicks, int impressions, int statusCode, String errorMessage) {
		String result = null;
		try {
			String adServerUrl = "";
			try {
				String jsonParams = ad.getViewerParams();
				JSONObject jsonAdServer = new JSONObject(jsonParams);
				adServerUrl = jsonAdServer.getString("adServerUrl");
			} catch (Exception e) {
			}

			JSONObject mainJsonData = new JSONObject();
			JSONObject adJsonData = new JSONObject();
			adJsonData.put("adserver", ad.getViewerName());
			adJsonData.put("section", ad.getServiceName());
			adJsonData.put("destination", ad.getDestinationId());
			adJsonData.put("impression", impressions);
			adJsonData.put("click", clicks);
			adJsonData.put("url", adServerUrl);
			adJsonData.put("httpcode", statusCode);
			// In org.json a null value removes the key, so a null errorMessage leaves the error
			// field out.
			adJsonData.put("error", errorMessage);

			mainJsonData.put("advertising", adJsonData);

			result = mainJsonData.toString();
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error building the json object", e);
		}

		return result;
	}

	/**
	 * Builds {"navigation":{"origin":…,"dest":…}}, or null if building fails; a null section
	 * leaves its key out.
	 */
	public String getNavigationData(String previousSection, String nextSection) {
		String result = null;
		try {
			JSONObject mainJsonData = new JSONObject();
			JSONObject adJsonData = new JSONObject();
			adJsonData.put("origin", previousSection);
			adJsonData.put("dest", nextSection);

			mainJsonData.put("navigation", adJsonData);

			result = mainJsonData.toString();
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error building the json object", e);
		}
		return result;
	}

	/**
	 * Puts the command's translated name, numeric code, functional name and response code under
	 * srvrequest, and its arguments under a sibling parameter object; returns null on failure.
	 */
	public String getCommandReportData(Command cmdSent, int responseCode) {
		String result = null;

		try {
			JSONObject mainJsonData = new JSONObject();
			JSONObject commandJsonData = new JSONObject();

			commandJsonData.put("cmd", Command.translateCommandCode(cmdSent.getCommandCode()));
			commandJsonData.put("id", cmdSent.getCommandCode());
			commandJsonData.put("functionalName", cmdSent.getFunctionalName());
			commandJsonData.put("code", responseCode);

			JSONObject parametersJsonData = new JSONObject();

			Object[][] data = cmdSent.getData();
			// Only the first row of the command data is reported, numbered from 1: a first row
			// {"a", 5} becomes {"param1":"a","param2":5}.
			if (data != null && data.length > 0){
				Object parameters[] = data[0];

				int paramCounter = 1;
				for (Object paramValue : parameters) {
					parametersJsonData.put("param" + paramCounter, paramValue);

					paramCounter++;
				}
			}

			mainJsonData.put("parameter", parametersJsonData);

			mainJsonData.put("srvrequest", commandJsonData);

			result = mainJsonData.toString();
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error building the json object", e);
		}

		return result;
	}

	/**
	 * Clicks and impressions are zero; the send runs on a background task, so a failure is queued
	 * for retry.
	 */
	public void sendAdError(CommonAbstractActivity activity, AdServerRule adRule, int statusCode, String errorMessage) {
		String data = getAdvertisingData(adRule, 0, 0, statusCode, errorMessage);
		new SendMyClubStatistics(activity, ADVERTISING_TYPE, data).execute();
	}
}
