package com.dalnoren.mcclient.MyMadrid.zoovel;

import com.google.android.gms.location.Geofence;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceObject;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceTriggerConsumer;
import com.dalnoren.mcclient.MyMadrid.geofencing.GeofenceTriggerEvent;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;

/**
 * Geofence consumer that handles only the Zoovel geofence and forwards its triggers to
 * ZoovelHandler.
 */
public class ZoovelLocationHandler implements GeofenceTriggerConsumer {

	/**
	 * The same ID is matched in respondsToGeofenceId and registered by createGeofence, so both
	 * always stay in step.
	 */
	public static final String ZOOVEL_GEOFENCE_ID = "com.dalnoren.mcclient.MyMadrid:zoovel:geofence";

	public ZoovelLocationHandler() {
	}

	@Override
	public boolean respondsToGeofenceId(String geofenceId) {
		// The geofenceId must not be null, because equals is called on it.
		return geofenceId.equals(ZOOVEL_GEOFENCE_ID);
	}

	@Override
	public boolean isReusable(String geofenceId) {
		// Every ID is reported reusable, not just the Zoovel one.
		return true;
	}

	/**
	 * Notify the Zoovel handler when we enter/exit the geofence
	 * @param event the geofence event
	 */
	@Override
	public void onGeofenceTrigger(GeofenceTriggerEvent event) {
		// Passes true only when the transition type is 0. ZoovelHandler.init must have run first,
		// or getInstance returns null and this throws.
		ZoovelHandler.getInstance().onLocationTriggered(event.getTransitionType() == 0);
	}

	/**
	 * Create a geofence with the parameters from the remote config
	 * @return the geofence object to register
	 */
	public static GeofenceObject createGeofence() {
		// Reads coordinates and radius from the configuration on each call, so later config
		// changes apply only to geofences created afterwards.
		return new GeofenceObject(
				ZOOVEL_GEOFENCE_ID,
				AppConfigurationHandler.getInstance().getZoovelLatitude(),
				AppConfigurationHandler.getInstance().getZoovelLongitude(),
				AppConfigurationHandler.getInstance().getZoovelRadio(),
				-1L /*Reusable*/, Geofence.GEOFENCE_TRANSITION_ENTER
		);
	}
}
