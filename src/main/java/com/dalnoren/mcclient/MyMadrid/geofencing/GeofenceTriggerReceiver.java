/*
 * Broadcast receiver that turns Play Services geofence broadcasts into app events. For the
 * geofence action it decodes the GeofencingEvent and logs its error code if it has one. Otherwise
 * it creates one GeofenceTriggerEvent per triggering geofence, all sharing the event's transition,
 * and hands each to the shared dispatcher. Broadcasts with any other action are only logged.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

public class GeofenceTriggerReceiver extends BroadcastReceiver {

    public static final String ACTION_GEOFENCE_TRIGGER = "com.dalnoren.mcclient.MyMadrid.ACTION_GEOFENCE";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(ACTION_GEOFENCE_TRIGGER)) {

            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
            if (geofencingEvent.hasError()) {
                Log.d("GeofenceTriggerReceiver", "geofencingEvent.getErrorCode():" + geofencingEvent.getErrorCode());
            } else {
                final GeofenceTriggerDispatcher triggerDispatcher = GeofenceTriggerDispatcher.getInstance();
                // One broadcast can report several geofences crossed together. Each is dispatched
                // separately, in the order given.
                for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                    GeofenceTriggerEvent event = new GeofenceTriggerEvent(geofence.getRequestId(), GeofenceTriggerEvent.transitionFromApiGeofence(geofencingEvent.getGeofenceTransition()));
                    triggerDispatcher.onTrigger(context, event);
                }
            }
        }else{
            Log.d("GeofenceTriggerReceiver","invalid transition type");
        }
    }

    /**
     * Filter for registering this receiver at runtime for the single geofence action.
     */
    public static IntentFilter creteIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GEOFENCE_TRIGGER);
        return intentFilter;
    }
}
