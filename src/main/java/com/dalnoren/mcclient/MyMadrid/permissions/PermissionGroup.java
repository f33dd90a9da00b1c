/*
 * Groups permissions that are requested and checked together; LOCATION holds fine then coarse
 * location.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

import java.util.List;

public enum PermissionGroup {
    LOCATION(new Permission[]{Permission.FINE_LOCATION, Permission.COARSE_LOCATION});

    private Permission[] permissions;

    private PermissionGroup(Permission[] permissions) {
        this.permissions = permissions;
    }

    public Permission[] getPermissions() {
        return permissions;
    }

    /**
     * Builds a new array of the members' manifest strings in declaration order, e.g. LOCATION
     * gives fine then coarse.
     */
    public String[] getPermissionsIds() {
        String[] ids = new String[permissions.length];

        for (int i = 0; i < permissions.length; i++) {
            ids[i] = permissions[i].getId();
        }

        return ids;
    }

    /**
     * Returns true at the first result whose id matches any member, so one matching result is
     * enough; an empty list gives false.
     */
    public static boolean resultsBelongsToGroup(List<PermissionResult> results, PermissionGroup group) {

        for (String permissionId : group.getPermissionsIds()) {
            for (PermissionResult result : results) {
                if (result.getPermission().equals(permissionId)) {
                    return true;
                }
            }
        }

        return false;
    }
}
