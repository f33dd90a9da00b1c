/*
 * Callback that receives the per-permission outcomes of a request made through PermissionsHandler.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

import java.util.List;

public interface PermissionsRequestListener {
    void onPermissionsResult(List<PermissionResult> result);
}
