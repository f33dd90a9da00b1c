/*
 * Runs a repeating location-polling loop on a Handler and passes the collected records to AppState
 * for upload. onStartCommand first uploads any records LocationProvider already holds, then
 * replaces the Handler and runs one poll at once. Each poll calls AppState.updateLocation with
 * this service as listener. The next poll is scheduled only from onLocationsReceived, so the loop
 * continues only while that callback keeps arriving. A zero poll delay, or onDestroy, stops
 * tracking and removes the pending poll.
 */
package com.zalvato.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zalvato.AppConfig;
import com.zalvato.interfaces.LocationListener;
import com.zalvato.location.LocationProvider;
import com.zalvato.logging.Logger2;
import com.zalvato.model.geo.GeoPoint;
import com.zalvato.model.geo.GeoRecord;
import com.zalvato.state.AppState;

import java.util.ArrayList;

public class GeolocationService extends Service implements LocationListener {

    private static final String TAG = "GeolocationService";

    /**
     * Created in onStartCommand; Handler() binds to the calling thread's Looper, so delayed polls
     * run on that thread.
     */
    private Handler handler;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        AppState.getInstance().stopTracking();
        stopPolling();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // check the phone already have pending locations and upload them
        ArrayList<GeoRecord> pendingRecords = LocationProvider.getRecords();

        if (pendingRecords != null) {
            AppState.getInstance().uploadRecords(pendingRecords);
        }

        // Without this, a second start would leave the old Handler's pending poll running beside
        // the new loop.
        if (handler != null) {
            stopPolling();
        }
        handler = new Handler();
        startPolling();

        return Service.START_NOT_STICKY;
    }


    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Exceptions are only logged, and rescheduling happens only in
                // onLocationsReceived, so an update that throws ends the loop unless that callback
                // still arrives.
                AppState.getInstance().updateLocation(GeolocationService.this);
            } catch (Exception e) {
                Logger2.error(TAG, e);
            }
        }
    };

    /**
     * Receives the last locations requested through updateLocation
     */
    @Override
    public void onLocationsReceived(ArrayList<GeoPoint> lastLocations) {
        // pull records to upload
        if (lastLocations != null) {

            ArrayList<GeoRecord> records = LocationProvider.getRecords();

            // When uploads are disabled, tracking stops but the block below can still schedule
            // another poll.
            if (AppState.getInstance().isUploadEnabled()) {
                AppState.getInstance().uploadRecords(records);
            } else {
                AppState.getInstance().stopTracking();
            }
        }

        // Checked even when lastLocations is null. A zero delay ends the loop; any other value is
        // the delay in milliseconds before the next poll.
        if (AppState.getInstance().getPollDelay() == 0) {
            AppState.getInstance().stopTracking();
            stopPolling();
        } else {
            // setup next cycle
            handler.postDelayed(pollRunnable, AppState.getInstance().getPollDelay());
        }

    }


    void startPolling() {
        // Runs the first poll synchronously on the caller's thread instead of posting it.
        pollRunnable.run();
    }

    void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public void onTypeReported(int type) {

    }

    @Override
    public void onStatusReported(int be) {

    }

    @Override
    public void onPowerReported(int power) {

    }

    @Override
    public void onTypeChanged(int type) {

    }

    @Override
    public void onResultReported(int result) {

    }

    @Override
    public void onResultChanged(int result) {

    }

    @Override
    public void onRequestFinished(int requestId) {

    }

    @Override
    public void onValueReported(int i) {

    }

    @Override
    public void onConfigChanged(AppConfig config) {

    }
}
