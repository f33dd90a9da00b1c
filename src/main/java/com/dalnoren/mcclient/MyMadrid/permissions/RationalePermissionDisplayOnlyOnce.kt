/*
 * Makes sure each permission's rationale is shown at most once for each instance, by keeping a
 * list of permissions already shown. Group calls and single calls share this list.
 */
package com.dalnoren.mcclient.MyMadrid.permissions

import androidx.fragment.app.FragmentActivity

class RationalePermissionDisplayOnlyOnce(activity: FragmentActivity) :
        RationalePermissionDisplayBase(activity) {

    private val rationaleShown = mutableListOf<Permission>()

    override fun displayRationaleForPermissionGroup(permissionGroup: PermissionGroup) {
        // A group is skipped if any one of its permissions has already been shown, even when the
        // others have not.
        var skip = false
        for (permission in permissionGroup.permissions) {
            if (rationaleShown.contains(permission)) {
                skip = true
                break
            }
        }
        if (skip) {
            return
        }
        rationaleShown.addAll(permissionGroup.permissions)

        super.displayRationaleForPermissionGroup(permissionGroup)
    }

    override fun displayRationaleForPermission(permission: Permission) {
        if (rationaleShown.contains(permission)) {
            return
        }
        rationaleShown.add(permission)

        super.displayRationaleForPermission(permission)
    }

}
