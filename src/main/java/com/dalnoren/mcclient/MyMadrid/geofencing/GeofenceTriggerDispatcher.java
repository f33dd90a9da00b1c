/*
 * Process-wide registry that routes each geofence trigger to every consumer claiming its id, in
 * registration order. After a consumer handles an event, an unregister job is enqueued for that id
 * if the consumer reports it as not reusable. One trigger can therefore enqueue several unregister
 * jobs when several such consumers match.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTriggerDispatcher {

    private List<GeofenceTriggerConsumer> consumers;

    private static GeofenceTriggerDispatcher instance;

    public static GeofenceTriggerDispatcher getInstance() {
        if(instance == null) {
            instance = new GeofenceTriggerDispatcher();
        }

        return instance;
    }

    public GeofenceTriggerDispatcher() {
        consumers = new ArrayList<>();
    }

    public void registerConsumer(GeofenceTriggerConsumer consumer) {
        // Consumers that are already present, compared by equals, are ignored, so each is notified
        // once per trigger.
        if(consumers.contains(consumer)) {
            return;
        }
        consumers.add(consumer);
    }

    void onTrigger(Context context, GeofenceTriggerEvent event) {
        for(GeofenceTriggerConsumer consumer : consumers) {
            if(consumer.respondsToGeofenceId(event.getGeofenceId())) {
                consumer.onGeofenceTrigger(event);
                if(!consumer.isReusable(event.getGeofenceId())) {
                    GeofenceUnregisterTask.launch(context, event.getGeofenceId());
                }
            }
        }
    }
}
