package com.dalnoren.mcclient.MyMadrid.permissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that PermissionsHandler adds to the activity to ask for runtime permissions.
 * Each request gets its own request code, and its listener receives one result per permission
 * asked for.
 */
public class PermissionsRequestFragment extends Fragment {

    private final SparseArray<PermissionsRequestListener> mListeners = new SparseArray<>();
    private int mNextRequestCode = 1;

    public void requestPermissions(String[] permissions, PermissionsRequestListener listener) {
        int requestCode = mNextRequestCode++;
        mListeners.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsRequestListener listener = mListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        mListeners.remove(requestCode);
        List<PermissionResult> results = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            results.add(new PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
        }
        listener.onPermissionsResult(results);
    }
}
