/*
 * Shows permission rationales as messages from string resources, in a rationale dialog opened
 * through the shared dialog state handler. The LOCATION group and both location permissions get
 * the location description, and any other single permission gets a generic request text.
 */
package com.dalnoren.mcclient.MyMadrid.permissions

import androidx.fragment.app.FragmentActivity

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler

open class RationalePermissionDisplayBase(private val activity: FragmentActivity) : RationalePermissionDisplay {

    override fun displayRationaleForPermissionGroup(permissionGroup: PermissionGroup) {
        when (permissionGroup) {
            PermissionGroup.LOCATION -> {
                val rationaleMessage = activity.getString(R.string.LocationPermissionRequestDescription)
                showDialog(rationaleMessage)
            }
        }
    }

    override fun displayRationaleForPermission(permission: Permission) {
        val rationaleMessage: String
        when (permission) {
            // A single location permission gets the same message as the LOCATION group.
            Permission.FINE_LOCATION, Permission.COARSE_LOCATION -> rationaleMessage =
                    activity.getString(R.string.LocationPermissionRequestDescription)
            else -> rationaleMessage = activity.getString(R.string.RequestPermission)
        }

        showDialog(rationaleMessage)
    }

    /**
     * Both display methods end here, so every rationale goes through the same dialog handler.
     */
    private fun showDialog(message: String) {
        DialogFragmentStateHandler.getInstance().showDialog(activity,
                PermissionRationaleDialog.newInstance(activity, message))
    }
}
