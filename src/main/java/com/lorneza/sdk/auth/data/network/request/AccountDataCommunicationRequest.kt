/*
 * Request body holding an optional communication switch and notification preferences keyed by
 * string.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountDataCommunicationRequest(
    val enabled: Boolean? = null,
    val notifications: HashMap<String, PreferencesNotificationRequest>? = null
)
