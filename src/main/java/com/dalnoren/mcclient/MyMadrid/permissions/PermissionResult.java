/*
 * Holds one permission's outcome: its manifest id, whether it was granted, and whether a rationale
 * should be shown.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

public class PermissionResult {
    private String permission;
    private boolean granted;
    private boolean shouldShowRequestPermissionRationale;

    PermissionResult(String permission, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.permission = permission;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * Shortcut for a granted result with no rationale, used when no runtime prompt is needed.
     */
    PermissionResult(String permission) {
        this.permission = permission;
        this.granted = true;
        this.shouldShowRequestPermissionRationale = false;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean shouldShowRequestPermissionRationale() {
        return shouldShowRequestPermissionRationale;
    }
}
