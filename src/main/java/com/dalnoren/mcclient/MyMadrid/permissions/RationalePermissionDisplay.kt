/*
 * Shows a rationale for a whole permission group or one permission.
 */
package com.dalnoren.mcclient.MyMadrid.permissions

interface RationalePermissionDisplay {
    fun displayRationaleForPermissionGroup(permissionGroup: PermissionGroup)

    fun displayRationaleForPermission(permission: Permission)
}
