package com.oblazo.android.push.models

/**
 * The state of one permission the SDK needs: PUSH (notifications) or LOCATION.
 */
data class Permission(val type: String, val granted: Boolean) {
    companion object {
        const val PUSH = "push"
        const val LOCATION = "location"
    }
}
