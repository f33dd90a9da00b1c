/*
 * Static helpers for the handler: read the connected Wi-Fi network name, show a one-button error
 * dialog, and test for the kernel's IGMP file.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket.svm;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.io.File;

public class StadiumVisionUtils {

    public static String getCurrentSsid(Context context) {

        String ssid = null;

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo.isConnected()) {

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo connectionInfo = wifiManager.getConnectionInfo();

            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {

                ssid = connectionInfo.getSSID();

            }

        }

        // Null unless Wi-Fi is connected with a non-empty SSID; Android quotes SSIDs, so "\"Net\""
        // comes back as Net.
        return ssid != null ? ssid.replace("\"", "") : null;

    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    public static void showErrorDialog(Context ctx, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(text).setPositiveButton(android.R.string.ok, null);

        AlertDialog dlg = builder.create();
        dlg.show();
    }
    
    /**
     * Tells only whether /proc/net/igmp exists, not whether any multicast group is joined.
     */
    public static boolean hasIGMP() {
        File f = new File("/proc/net/igmp");
        return f.exists();
    }

}
