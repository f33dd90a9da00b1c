/*
 * Defines the data shapes sent to and read from the backend: user token requests and responses,
 * inbox messages and read-state updates, profile fields, tracking events, dynamic notification
 * metadata and log level settings. DeviceInfo fills most of its fields from the running device.
 * toDeviceInfo supplies only the app version, notification token and device id. Response types
 * keep every field nullable, and some convert themselves into stricter or public types such as
 * UserToken and UserProfile.
 */
package com.melrarex.lavasdk.internal

import android.os.Build
import com.melrarex.lavasdk.UserProfile
import java.time.Instant
import java.util.Locale

internal object ApiModels {
    /**
     * Used as the default platform value of DeviceInfo.
     */
    const val PLATFORM_NAME = "android"

    data class UserTokenRequest(
        val device_id: String,
        val device_info: DeviceInfo?,
        val email: String?
    )

    /**
     * Defaults are evaluated each time an instance is built, so they reflect the device and
     * default locale at that moment. language holds only the language code, so en_US gives "en".
     */
    data class DeviceInfo(
        val application_version: String = "",
        val device_name: String = Build.MANUFACTURER,
        val device_model: String = Build.MODEL,
        val language: String = Locale.getDefault().language,
        val notification_token: String? = null,
        val operating_system_version: String = Build.VERSION.RELEASE,
        val platform: String = PLATFORM_NAME,
        val sdk_version: String = "2.0.17-dev10",
        val device_id: String? = null
    )

    /**
     * The three arguments are the only fields that vary per call. Every other field keeps its
     * DeviceInfo default, and both optional arguments stay null when omitted.
     */
    fun toDeviceInfo(appVersion: String, notification_token: String? = null, device_id: String? = null): DeviceInfo {
        return DeviceInfo(
            application_version = appVersion,
            notification_token = notification_token,
            device_id = device_id
        )
    }

    /**
     * Every field is optional so that a partial response can still be held. toUserToken is the
     * step that rejects incomplete ones.
     */
    data class UserTokenResponse(
        val token: String? = null,
        val user_id: String? = null,
        val expires_at: Instant? = null
    ) {
        /**
         * Converts the response into a token object only when token and user id are non-empty
         * and an expiry is present.
         */
        fun toUserToken(): UserToken? {
            // An empty string counts as missing. A response with token "", a valid user_id and an
            // expiry still yields null.
            val t = token?.takeIf { it.isNotEmpty() } ?: return null
            val u = user_id?.takeIf { it.isNotEmpty() } ?: return null
            val exp = expires_at ?: return null
            return UserToken(token = t, user_id = u, expires_at = exp)
        }
    }

    /**
     * The non-null counterpart produced by UserTokenResponse.toUserToken.
     */
    data class UserToken(
        val token: String,
        val user_id: String,
        val expires_at: Instant
    )

    /**
     * read is the only required field, since it has neither a default nor a nullable type.
     */
    data class Message(
        val created_at: Instant? = null,
        val expires_at: Instant? = null,
        val message_id: String? = null,
        val payload: String? = null,
        val read: Boolean
    )

    data class MessageListResponse(
        val messages: List<Message>?
    )

    /**
     * A single read flag applies to every id in the list.
     */
    data class MessageReadUpdate(
        val ids: List<String>,
        val read: Boolean
    )

    data class MessageIds(
        val ids: List<String>
    )

    data class UserProfileRaw(
        val first_name: String? = null,
        val last_name: String? = null,
        val phone_number: String? = null
    ) {
        /**
         * Fields map in order to first name, last name and phone number. fromProfile is the exact
         * inverse, so a round trip keeps all three values.
         */
        fun toProfile(): UserProfile = UserProfile(first_name, last_name, phone_number)

        companion object {
            fun fromProfile(p: UserProfile): UserProfileRaw =
                UserProfileRaw(p.firstName, p.lastName, p.phoneNumber)
        }
    }

    /**
     * Every property is a mutable var with a null default, so an event can be built empty and
     * filled in step by step.
     */
    data class TrackEvent(
        var action: String? = null,
        var category: String? = null,
        var meta_data: Map<String, String>? = null,
        var path: String? = null,
        var tags: List<String>? = null,
        var tracker_type: String? = null,
        var user_params: Map<String, String>? = null
    )

    data class TrackEvents(
        val events: List<TrackEvent>
    )

    data class DynamicNotificationListRaw(
        val list: List<DynamicNotificationRaw>? = null
    )

    data class DynamicNotificationRaw(
        val id: String? = null,
        val meta_data: MetaDataRaw? = null
    )

    /**
     * startup_dependencies reuses ArgDependencyRaw, the same type that each AppArgRaw lists in
     * arg_dependencies.
     */
    data class MetaDataRaw(
        var version: Int? = null,
        val constant: Map<String, String>? = null,
        val startup_dependencies: List<ArgDependencyRaw>? = null,
        val app_args: List<AppArgRaw>? = null
    )

    data class AppArgRaw(
        val arg_name: String? = null,
        var arg_type: String? = null,
        val arg_type_field: String? = null,
        var arg_value: String? = null,
        val arg_value_field: String? = null,
        val arg_display_text: String? = null,
        var loading_msg: String? = null,
        val loading_msg_field: String? = null,
        val default_loading_msg: String? = null,
        val default_loading_msg_field: String? = null,
        val arg_dependencies: List<ArgDependencyRaw>? = null
    )

    /**
     * Most values have a matching _field sibling. Nothing in this object relates a value to its
     * sibling.
     */
    data class ArgDependencyRaw(
        var arg_name: String? = null,
        val arg_name_field: String? = null,
        var arg_dep_value: String? = null,
        var arg_operation: String? = null,
        var arg_operation_field: String? = null,
        var arg_data: ArgDataRaw? = null
    )

    data class ArgDataRaw(
        val arg_name: String? = null,
        val arg_name_field: String? = null,
        var type: String? = null,
        var type_field: String? = null,
        var action: String? = null,
        var action_field: String? = null,
        var category: String? = null,
        var category_field: String? = null,
        var url: String? = null,
        var url_field: String? = null,
        var loading_msg: String? = null,
        var loading_msg_field: String? = null,
        var default_loading_msg: String? = null,
        var default_loading_msg_field: String? = null,
        var params: Map<String, String>? = null,
        var params_field: Map<String, String>? = null
    )

    /**
     * expiresInHours is typed Number, so both whole and fractional hour values can be stored.
     */
    data class LogLevelRaw(
        val level: String? = null,
        val expiresInHours: Number? = null
    )
}
