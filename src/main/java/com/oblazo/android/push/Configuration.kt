package com.oblazo.android.push

/**
 * Settings for Oblazo.init: the application's key on the push service, the Firebase sender (project)
 * id, the activity opened pushes go to, and whether the SDK asks for the push and location
 * permissions itself.
 */
class Configuration private constructor(
    val appKey: String,
    val senderId: String?,
    val defaultActivity: String?,
    val autoRequestPermissionLocation: Boolean,
    val autoRequestPushPermission: Boolean
) {
    class Builder(private val appKey: String, private val senderId: String?) {
        private var defaultActivity: String? = null
        private var autoRequestPermissionLocation = true
        private var autoRequestPushPermission = true

        fun setDefaultActivity(defaultActivity: String?) = apply { this.defaultActivity = defaultActivity }
        fun setAutoRequestPermissionLocation(value: Boolean) = apply { autoRequestPermissionLocation = value }
        fun setAutoRequestPushPermission(value: Boolean) = apply { autoRequestPushPermission = value }

        fun build() = Configuration(appKey, senderId, defaultActivity, autoRequestPermissionLocation, autoRequestPushPermission)
    }
}
