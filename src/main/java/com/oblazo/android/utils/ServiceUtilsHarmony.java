/*
 * Registers periodic location updates from the fused location client, delivered as broadcasts to
 * LocationReceiver. The update period comes from the stored preference in minutes.
 */
package com.oblazo.android.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;
import com.oblazo.android.commons.utils.PreferenceUtils;
import com.oblazo.android.receivers.LocationReceiver;

public class ServiceUtilsHarmony {

    private static final String TAG ="[IND]ServiceUtilsHarmony";

     public static void registerLocationHarmonyService(Context context){
        try {
            // Start Harmony Location service
            final int minutes = PreferenceUtils.getLocationUpdateMinutes(context);
            // The long literal makes the product a long and avoids int overflow, e.g. 15 minutes
            // gives 900000 ms.
            final long millis = minutes * 60000L;

            final FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            final LocationRequest mLocationRequest = new LocationRequest();
            // Interval, fastest interval and max wait are all set to the same period, so updates
            // arrive no more often than once per period.
            mLocationRequest.setInterval(millis);
            mLocationRequest.setFastestInterval(millis);
            mLocationRequest.setMaxWaitTime(millis);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            Intent intent = new Intent(context, LocationReceiver.class);
            intent.setAction("LocationReceiver.Action.LOCATION_UPDATE");
            // The fixed request code 50012 and FLAG_UPDATE_CURRENT make repeated calls reuse one
            // PendingIntent and update its extras.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 50012, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, pendingIntent);

        } catch (Exception e) {
            // Any failure, including a missing location service, is only printed, and no updates
            // are registered.
            e.printStackTrace();
        }
    }
}
