/*
 * Reports each connectivity change as a connected flag plus the current SSID. It holds its
 * listener through a WeakReference, so a registered receiver doesn't keep an activity alive.
 * BaseActivity registers it with getIntentFilter.
 */
package com.dalnoren.mcclient.MyMadrid.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalnoren.mcclient.MyMadrid.utils.Utils;

import java.lang.ref.WeakReference;

/*
 * public class ConnectionReceiver
 * Broadcast receiver that checks if there is connection available and notifies its listener
 * */ 
public class ConnectionReceiver extends BroadcastReceiver {

	private WeakReference<ConnectionListener> listener;

    public ConnectionReceiver(ConnectionListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with another action, and any that arrive after the listener has been
        // collected, are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && listener.get() != null) {
            final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // Reported as disconnected when there is no active network at all, not only when the
            // active one is down.
            listener.get().onConnection(networkInfo != null && networkInfo.isConnected(), Utils.getCurrentSsid(context));
        }
    }

    public interface ConnectionListener {
    	void onConnection(boolean connected, String SSID);
	}

    /**
     * Matches only CONNECTIVITY_ACTION, the same action onReceive checks for.
     */
    public static IntentFilter getIntentFilter(){
    	return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }
}
