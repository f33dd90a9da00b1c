/*
 * Holds whether account communication is on and a preference for each notification, and turns
 * these into the request form, which uses string keys.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountDataCommunicationRequest
import com.lorneza.sdk.auth.data.network.response.account.PreferencesNotification
import com.lorneza.sdk.auth.data.network.response.account.SquadNotification
import com.lorneza.sdk.auth.data.network.response.account.toStringId
import kotlinx.serialization.Serializable

@Serializable
data class AccountCommunication(
    val enabled: Boolean? = null,
    val notifications: HashMap<SquadNotification, PreferencesNotification>? = null
) {
    /**
     * Keys become strings through toStringId and values through toRequest. If two keys give the
     * same string, mapKeys keeps the later entry. A null map stays null, and any other map is
     * copied into a HashMap.
     */
    fun toRequest(): AccountDataCommunicationRequest {
        return AccountDataCommunicationRequest(
            enabled = enabled,
            notifications = notifications?.mapKeys { it.key.toStringId() }
                ?.mapValues { it.value.toRequest() }?.let { HashMap(it) }
        )
    }
}
