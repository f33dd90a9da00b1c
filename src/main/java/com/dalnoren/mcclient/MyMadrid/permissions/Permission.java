/*
 * Maps each permission the app asks for to its Android manifest permission string, read through
 * getId and compared against result ids.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

public enum Permission {

    COARSE_LOCATION(android.Manifest.permission.ACCESS_COARSE_LOCATION),
    FINE_LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION),
    CAMERA(android.Manifest.permission.CAMERA),
    PHONE_STATE(android.Manifest.permission.READ_PHONE_STATE);

    private String id;

    private Permission(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
