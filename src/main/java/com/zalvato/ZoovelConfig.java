/*
 * Holds the permission request constants and process-wide flags used by RequestPermission. It also
 * checks current grants against AppState's context, which must be available before any check runs.
 */
package com.zalvato;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.garmevel.sdk.GarmevelManager;
import com.zalvato.state.AppState;

public class ZoovelConfig {

    /**
     * Request code for RECORD_AUDIO requests. It is a compile-time constant, so RequestPermission
     * can use it as a switch case.
     */
    public static final int REQUEST_CODE = 10;

    /**
     * Intent extra key that RequestPermission reads to decide whether to show its explanation
     * dialog.
     */
    public static final String DIALOG_CONTEXT_REQUIRED = "REQUIRED";

    private static final double latitude = 40.422933;
    private static final double longitude = -3.711148;

    //permission requests
    public static final int REQUEST_PERMISSION_LOCATION = 11;
    public static final int REQUEST_PERMISSION_AUDIO = 12;
    public static final int REQUEST_PERMISSION_PHONE = 13;

    /**
     * Being static, these flags last for the life of the process and start again at these values
     * when the process restarts.
     */
    public static boolean permissionDialog = true;
    public static boolean neverAskAgain = false;

    /**
     * True only when both coarse and fine location are granted.
     */
    public static boolean isGPSPermissionGranted() {
        return ActivityCompat.checkSelfPermission(AppState.getInstance().getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(AppState.getInstance().getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isMicPermissionGranted() {
         return ActivityCompat.checkSelfPermission(AppState.getInstance().getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean isReadPhonePermissionGranted() {
        return ActivityCompat.checkSelfPermission(AppState.getInstance().getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

    }

    public static String isListening(GarmevelManager garmevelManager) {

        return String.valueOf(garmevelManager.getCurrentStatus());
    }
}
