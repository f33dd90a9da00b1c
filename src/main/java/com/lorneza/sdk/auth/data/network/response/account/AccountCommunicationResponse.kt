/*
 * Reads account communication settings and converts them to AccountCommunication, translating each
 * notification key.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.AccountCommunication
import kotlinx.serialization.Serializable

@Serializable
data class AccountCommunicationResponse(
    val enabled: Boolean? = false,
    val notifications: HashMap<String, PreferencesNotification>? = null
) {
    fun toDomain(): AccountCommunication {
        // If two keys convert to the same value, mapKeys keeps the later entry; null notifications
        // stay null.
        val finalMap = notifications?.mapKeys { notification ->
            notification.key.toSquadNotification()
        }?.let {
            // mapKeys returns a plain Map, so its entries are copied into a HashMap.
            hashMapOf(*it.toList().toTypedArray())
        }

        return AccountCommunication(enabled, finalMap)
    }
}
