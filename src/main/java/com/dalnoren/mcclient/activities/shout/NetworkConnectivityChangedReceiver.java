package com.dalnoren.mcclient.activities.shout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Listens for network connectivity change events and notifies
 * SHOUT with updated network status.
 *
 */
public class NetworkConnectivityChangedReceiver extends BroadcastReceiver
{
	private static final String TAG = "NetworkConnectivityChangedReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "received broadcast intent");

		String action = intent.getAction();
		if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			Log.d(TAG, "broadcast intent is not a connectivity action; ignoring");
			return;
		}

		determineConnectionStatus(context);
	}

	/**
	 * Determines if we currently have a usable connection to the network and
	 * passes the result on to the active SHOUT activity.
	 *
	 * @param context a context
	 */
	public static void determineConnectionStatus(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (cm == null) {
			Log.d(TAG, "no connectivity manager");
			sendNetworkChangeNotification(false);
		}
		else {
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				Log.d(TAG, "no network info");
				sendNetworkChangeNotification(false);
			}
			else {
				Log.d(TAG, "network available: " + ni.isConnected());
				sendNetworkChangeNotification(ni.isConnected());
			}
		}
	}

	private static void sendNetworkChangeNotification(boolean available) {
        if (BeforeBaseShoutActivity.mThis != null) {
            BeforeBaseShoutActivity.mThis.setNetworkState(available);
        }
	}
}
