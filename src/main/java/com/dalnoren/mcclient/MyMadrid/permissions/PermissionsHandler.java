/*
 * Checks and requests runtime permissions and reports outcomes as PermissionResult lists to a
 * PermissionsRequestListener. requestPermissions answers at once with all-granted results below
 * Android M or when everything is already granted. Otherwise it hands the request to a
 * PermissionsRequestFragment attached to the activity under a fixed tag. Static helpers check
 * grants, evaluate result lists and open the app's settings screen.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHandler {
    /**
     * Fragment tag; looking it up first lets a new handler reuse a request fragment already
     * attached to the activity.
     */
    private static final String TAG = "com.dalnoren.mcclient.MyMadrid.PermissionsFragment";

    /**
     * Cached on first lookup, so it stays tied to the activity passed that first time.
     */
    private PermissionsRequestFragment mPermissionsRequestFragment;

    public void requestPermissions(Activity activity, String[] permissions, PermissionsRequestListener listener) {
        // An empty array is rejected. Before API 23 permissions are granted at install, so the
        // listener gets granted results at once, as it does when all are already granted.
        if (permissions.length == 0) {
            throw new IllegalArgumentException("Permissions can not be empty");
        } else if (!isMarshmallow()) {
            listener.onPermissionsResult(buildGrantedResultsList(permissions));
        } else if (areGranted(activity, permissions)) {
            listener.onPermissionsResult(buildGrantedResultsList(permissions));
        } else {
            PermissionsRequestFragment permissionsRequestFragment = getPermissionsFragment(activity);
            permissionsRequestFragment.requestPermissions(permissions, listener);
        }
    }

    public void requestPermission(Activity activity, String permission, PermissionsRequestListener listener) {
        requestPermissions(activity, new String[]{permission}, listener);
    }

    private PermissionsRequestFragment getPermissionsFragment(Activity activity) {
        if (mPermissionsRequestFragment == null) {
            mPermissionsRequestFragment = (PermissionsRequestFragment) activity.getFragmentManager().findFragmentByTag(TAG);

            if (mPermissionsRequestFragment == null) {
                mPermissionsRequestFragment = new PermissionsRequestFragment();
                // commitAllowingStateLoss lets the add commit even after state was saved, and
                // executePendingTransactions applies it at once so the fragment can take the
                // request right away.
                activity.getFragmentManager().beginTransaction().add(mPermissionsRequestFragment, TAG).commitAllowingStateLoss();
                activity.getFragmentManager().executePendingTransactions();
            }
        }

        return mPermissionsRequestFragment;
    }

    private boolean isMarshmallow() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    private static List<PermissionResult> buildGrantedResultsList(String[] permissions) {
        List<PermissionResult> permissionResults = new ArrayList<>();

        for (String permission : permissions)
            permissionResults.add(new PermissionResult(permission));

        return permissionResults;
    }

    /**
     * Checks every permission with no early exit and ANDs the outcomes; an empty array returns
     * true.
     */
    public static boolean areGranted(Context context, String[] permissions) {
        boolean allGranted = true;

        for (String permission : permissions) {
            allGranted &= (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        }

        return allGranted;
    }

    public static boolean isGranted(Context context, String permission) {
        return areGranted(context, new String[]{permission});
    }

    /**
     * An empty list counts as not granted; otherwise the loop stops at the first denied result.
     */
    public static boolean areAllResultsGranted(List<PermissionResult> results) {
        if (results.isEmpty())
            return false;

        boolean allResultsGranted = true;

        for (PermissionResult result : results) {
            if (!result.isGranted() && allResultsGranted) {
                allResultsGranted = false;
                break;
            }
        }

        return allResultsGranted;
    }

    /**
     * Opens the app-details settings screen for this package through a package URI.
     */
    public static void openPermissionsSettingsScreen(Context context) {
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(settingsIntent);
    }
}
