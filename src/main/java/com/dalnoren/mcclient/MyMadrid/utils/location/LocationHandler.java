/*
 * Gets periodic location fixes from the fused location provider and passes the newest of each
 * batch to a LocationListener. The constructor checks device location settings. On success it
 * verifies location permission and requests updates; on a resolvable failure it shows the system
 * dialog, whose result must be routed back through onActivityResult. Lifecycle events then stop
 * updates on stop and restart them on start, once a first request has gone through.
 */
package com.dalnoren.mcclient.MyMadrid.utils.location;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionGroup;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler;
import com.dalnoren.mcclient.MyMadrid.permissions.RationalePermissionDisplayOwner;

public final class LocationHandler extends LocationCallback implements LifecycleObserver {

    /**
     * Request code for the settings resolution dialog; onActivityResult restarts updates only for
     * this code together with RESULT_OK.
     */
    private static final int RC_LOCATION_SETTINGS_RESOLUTION = 21908;
    /**
     * Intervals are in milliseconds: updates are wanted every 10 s but accepted as often as every
     * 5 s.
     */
    private static final long UPDATE_INTERVAL = 10000;
    private static final long FASTEST_UPDATE_INTERVAL = 5000;

    private Activity activity;
    private LocationRequest mLocationRequest;
    private LocationListener locationListener;
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Set only after permission passed and updates were requested once; onStart checks it so a
     * restart does not request updates before the settings check has succeeded.
     */
    private boolean mCanRequestLocationUpdates = false;
    private OnSuccessListener<LocationSettingsResponse> settingsResponseOnSuccessListener = response -> startRequestingLocationUpdates();
    private OnFailureListener settingsFailureListener = new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            // Only RESOLUTION_REQUIRED is handled; any other status code leaves updates unstarted.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // The user's answer returns to the activity with this request code and
                        // must reach onActivityResult here for updates to start.
                        resolvable.startResolutionForResult(activity, RC_LOCATION_SETTINGS_RESOLUTION);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                    break;
            }
        }
    };

    public LocationHandler(Activity activity, LocationListener locationListener) {

        this.activity = activity;
        this.locationListener = locationListener;
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);

        SettingsClient client = LocationServices.getSettingsClient(activity);
        // Runs asynchronously as soon as the handler is built, using the same request that updates
        // will later use.
        client.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest()).build())
                .addOnSuccessListener(settingsResponseOnSuccessListener)
                .addOnFailureListener(settingsFailureListener);
    }

    private LocationRequest createLocationRequest() {

        // Built lazily once and cached, so the settings check and every later updates request
        // share one configuration.
        if (mLocationRequest == null) {
            mLocationRequest = new LocationRequest();

            mLocationRequest.setInterval(UPDATE_INTERVAL);
            mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        }
        return mLocationRequest;
    }

    private void startRequestingLocationUpdates() {

        // Without location permission nothing is requested and the flag stays unset; the rationale
        // is shown only if the activity can supply a rationale display.
        if (!PermissionsHandler.areGranted(activity, PermissionGroup.LOCATION.getPermissionsIds())) {
            if (activity instanceof RationalePermissionDisplayOwner) {
                ((RationalePermissionDisplayOwner) activity).getRationalePermissionDisplay()
                        .displayRationaleForPermissionGroup(PermissionGroup.LOCATION);
            }
            return;
        }
        mCanRequestLocationUpdates = true;
        // This object is the callback, so each batch of fixes arrives in onLocationResult.
        fusedLocationProviderClient.requestLocationUpdates(createLocationRequest(), this, null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (mCanRequestLocationUpdates) {
            startRequestingLocationUpdates();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Runs on every stop, even when updates were never requested.
        fusedLocationProviderClient.removeLocationUpdates(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_LOCATION_SETTINGS_RESOLUTION && resultCode == Activity.RESULT_OK) {
            startRequestingLocationUpdates();
        }
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // Only the newest location of the batch is passed on; earlier ones are dropped.
        locationListener.onLocationChanged(result.getLastLocation());
    }
}
