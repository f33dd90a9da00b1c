/*
 * Handler chosen by geofence id that also decides whether its geofence stays registered after
 * firing.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

public interface GeofenceTriggerConsumer {
    boolean respondsToGeofenceId(String id);
    boolean isReusable(String geofenceId);
    void onGeofenceTrigger(GeofenceTriggerEvent event);
}
