/*
 * Value object for one geofence firing: the request id plus an app-local transition code kept
 * separate from Play Services constants. transitionFromApiGeofence performs the translation. The
 * IntDef annotation lets lint flag ints outside the three codes.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import androidx.annotation.IntDef;

import com.google.android.gms.location.Geofence;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GeofenceTriggerEvent {

    private String geofenceId;
    @TransitionType private int transitionType;

    public static final int TRANSITION_ENTER = 0;
    public static final int TRANSITION_EXIT = 1;
    public static final int TRANSITION_DWELL = 2;

    /**
     * SOURCE retention keeps the check at compile time only, so other ints are not rejected at
     * runtime.
     */
    @IntDef({TRANSITION_ENTER, TRANSITION_EXIT, TRANSITION_DWELL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionType {

    }

    public GeofenceTriggerEvent(String geofenceId, @TransitionType int transitionType) {
        this.geofenceId = geofenceId;
        this.transitionType = transitionType;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    @TransitionType
    public int getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(@TransitionType int transitionType) {
        this.transitionType = transitionType;
    }

    /**
     * Maps Play Services transition flags to local codes. For example, exit (2) returns 1 and
     * dwell (4) returns 2. Any other value, including a combined enter-and-exit 3, falls through
     * to enter and returns 0.
     */
    public static @TransitionType int transitionFromApiGeofence(int transitionApi) {
        switch(transitionApi) {
            case Geofence.GEOFENCE_TRANSITION_EXIT: return GeofenceTriggerEvent.TRANSITION_EXIT;
            case Geofence.GEOFENCE_TRANSITION_DWELL: return GeofenceTriggerEvent.TRANSITION_DWELL;
            default:
            case Geofence.GEOFENCE_TRANSITION_ENTER: return GeofenceTriggerEvent.TRANSITION_ENTER;
        }
    }
}
