/*
 * Describes one circular geofence (id, centre, radius, expiration, transition mode) and
 * round-trips it through an Intent's extras Bundle, which is how it reaches the registration
 * service. toBundle writes each field under a fixed key. fromBundle reads them back with
 * fallbacks. isValid then rejects objects whose id is missing or whose coordinates or radius equal
 * the zero fallback.
 */
package com.dalnoren.mcclient.MyMadrid.geofencing;

import android.content.Intent;
import android.os.Bundle;

public class GeofenceObject {
    /**
     * Sentinel for no expiry. The registration service maps it to the Play Services never-expire
     * value and passes any other value on as a duration.
     */
    public static final long EXPIRATION_NEVER = -1;

    private static final String KEY_ID = "geofence:id";
    private static final String KEY_LAT = "geofence:lat";
    private static final String KEY_LON = "geofence:lon";
    private static final String KEY_RADIUS = "geofence:radius";
    private static final String KEY_EXPIRATION = "geofence:expiration";
    private static final String KEY_TRANSITION_TRIGGER = "geofence:transition:trigger";
    /**
     * Fallback for missing coordinate or radius extras. isValid treats any field equal to it as
     * absent, so a geofence centred exactly on latitude 0 or longitude 0 is rejected too.
     */
    private static final float INVALID_VALUE = 0F;

    private String id;

    private double lat;
    private double lon;
    private double radius;
    private long expiration;

    private int transitionType;

    /**
     * Local transition modes, translated to Play Services flags at registration: 0 is enter only,
     * 1 is enter and exit.
     */
    public static final int TRANSITION_ENTER = 0;
    public static final int TRANSITION_ENTER_EXIT = 1;

    public GeofenceObject(String id, double latitude, double longitude, double radius, long expiration, int transitionType) {
        this.id = id;
        this.lat = latitude;
        this.lon = longitude;
        this.radius = radius;
        this.expiration = expiration;
        this.transitionType = transitionType;
    }

    public String getId() {
        return id;
    }

    double getLat() {
        return lat;
    }

    double getLon() {
        return lon;
    }

    public double getRadius() {
        return radius;
    }

    public long getExpiration() {
        return expiration;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putDouble(KEY_LAT, lat);
        bundle.putDouble(KEY_LON, lon);
        bundle.putDouble(KEY_RADIUS, radius);
        bundle.putLong(KEY_EXPIRATION, expiration);
        bundle.putInt(KEY_TRANSITION_TRIGGER, transitionType);
        return bundle;
    }

    /**
     * Returns null for a null intent or one without extras. Otherwise it always builds an object,
     * even from unrelated extras, so callers must check isValid. A missing expiration means never,
     * and a missing transition means enter only.
     */
    static GeofenceObject fromBundle(Intent intent) {
        GeofenceObject geofence = null;
        if(intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            geofence = new GeofenceObject(
                    extras.getString(KEY_ID, null),
                    extras.getDouble(KEY_LAT, INVALID_VALUE),
                    extras.getDouble(KEY_LON, INVALID_VALUE),
                    extras.getDouble(KEY_RADIUS, INVALID_VALUE),
                    extras.getLong(KEY_EXPIRATION, EXPIRATION_NEVER),
                    extras.getInt(KEY_TRANSITION_TRIGGER, TRANSITION_ENTER)
            );
        }
        return geofence;
    }

    public boolean isValid() {
        return id != null
                && lat != INVALID_VALUE
                && lon != INVALID_VALUE
                && radius != INVALID_VALUE;
    }
}
