package tv.tok;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The social panel's process-wide settings: the application context and language, the XMPP
 * server and its request service ("jeeves"), the app and SDK identity sent with requests, the
 * preferences of the environment in use, and debug logging. The SDK's configuration fills them
 * when it starts.
 */
public class Globals {

	public static final String BASE_LOG_TAG = "TokTv";

	public static final String XMPP_LOG_TAG = BASE_LOG_TAG + ".Xmpp";

	public static Context CONTEXT;

	public static String LANGUAGE;

	public static String XMPP_SERVER;

	public static int XMPP_PORT = 5222;

	public static String JEEVES_SERVER;

	public static String APP_PACKAGE;

	public static String APP_VERSION;

	public static String SDK_VERSION;

	public static String APP_CODENAME;

	public static String ENVIRONMENT_ID = "production";

	public static boolean DEBUG = false;

	/**
	 * The preferences of the current environment, kept apart from those of the others.
	 */
	public static SharedPreferences getEnvironmentPreferences(Context context) {
		return context.getSharedPreferences("toktv_" + ENVIRONMENT_ID, Context.MODE_PRIVATE);
	}

	public static void logDebug(String tag, String message) {
		if (DEBUG) {
			Log.d(tag, message);
		}
	}

	public static void logDebug(String tag, String message, Throwable error) {
		if (DEBUG) {
			Log.d(tag, message, error);
		}
	}
}
