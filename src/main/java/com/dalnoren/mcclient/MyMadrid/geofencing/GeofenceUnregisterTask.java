/*
 * Job that removes one geofence from Play Services by its request id. launch enqueues work under a
 * fixed job id with the geofence id as an extra. onHandleWork connects synchronously, requests
 * removal only when connected, and then disconnects. A missing id means nothing is done.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.Collections;

public class GeofenceUnregisterTask extends JobIntentService {

    public static final String GEOFENCE_ID = "com.dalnoren.mcclient.MyMadrid:geofence:id";
    /**
     * Fixed job id; JobIntentService expects the same id for every enqueue of this class.
     */
    public static final int JOB_ID = 14543;
    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onHandleWork( Intent intent) {
        String id = intent.getStringExtra(GEOFENCE_ID);
        if(id != null) {
            mGoogleApiClient.blockingConnect();
            if(mGoogleApiClient.isConnected()) {
                // The removal result is not awaited; the client is disconnected right after the
                // call.
                LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient, Collections.singletonList(id));
            }
            mGoogleApiClient.disconnect();
        }

    }

    public static void launch(Context context, String geofenceId) {
        JobIntentService.enqueueWork(context, GeofenceUnregisterTask.class,JOB_ID, new Intent().putExtra(GEOFENCE_ID, geofenceId));
    }
}
