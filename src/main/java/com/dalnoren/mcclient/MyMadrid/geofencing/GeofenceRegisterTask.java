/*
 * Background service that registers a single geofence with Play Services location APIs. launch
 * packs a GeofenceObject into the service intent. onHandleIntent then runs on the worker thread:
 * it rebuilds the object, checks permission and validity, connects the client synchronously,
 * builds the geofence and request, and waits for registration before disconnecting. Triggers
 * arrive as broadcasts carrying the action GeofenceTriggerReceiver handles.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler;

public class GeofenceRegisterTask extends IntentService {

    private GoogleApiClient mGoogleApiClient;

    public GeofenceRegisterTask() {
        super("GeofenceRegisterTask");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is built once per service instance and connected per intent, since each
        // onHandleIntent call disconnects it at the end.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofenceObject geofenceObject = GeofenceObject.fromBundle(intent);
        // Returns without work if the location permission group is not granted or the geofence is
        // missing or invalid.
        if (!PermissionsHandler.areGranted(this, PermissionGroup.LOCATION.getPermissionsIds())
                || geofenceObject == null || !geofenceObject.isValid()) {
            return;
        }


        // Blocks the worker thread until the connection succeeds or fails. Disconnecting on
        // failure leaves the client ready for the next intent.
        mGoogleApiClient.blockingConnect();
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
            return;
        }

        Geofence.Builder geofenceBuilder = new Geofence.Builder()
                .setRequestId(geofenceObject.getId())
                .setCircularRegion(geofenceObject.getLat(), geofenceObject.getLon(), (float) geofenceObject.getRadius());


        if (geofenceObject.getExpiration() == GeofenceObject.EXPIRATION_NEVER) {
            geofenceBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE);
        } else {
            geofenceBuilder.setExpirationDuration(geofenceObject.getExpiration());
        }

        // Only the two local modes set transition types; any other value leaves them unset here.
        switch (geofenceObject.getTransitionType()) {
            case GeofenceObject.TRANSITION_ENTER:
                geofenceBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER);
                break;
            case GeofenceObject.TRANSITION_ENTER_EXIT:
                geofenceBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                        | Geofence.GEOFENCE_TRANSITION_EXIT);
                break;
        }

        // INITIAL_TRIGGER_ENTER asks Play Services to report an enter at once if the device is
        // already inside the region when it is added.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofenceBuilder.build())
                .build();

        // Request code 0 with FLAG_UPDATE_CURRENT makes every registration share one broadcast
        // PendingIntent. await blocks until Play Services answers, and the result is not
        // inspected.
        LocationServices.GeofencingApi.addGeofences(
                mGoogleApiClient,
                request,
                PendingIntent.getBroadcast(this,
                        0,
                        new Intent(GeofenceTriggerReceiver.ACTION_GEOFENCE_TRIGGER),
                        PendingIntent.FLAG_UPDATE_CURRENT)
        ).await();


        mGoogleApiClient.disconnect();
    }

    public static void launch(Context context, GeofenceObject geofence) {
        Intent intent = new Intent(context, GeofenceRegisterTask.class);
        intent.putExtras(geofence.toBundle());
        context.startService(intent);
    }
}
