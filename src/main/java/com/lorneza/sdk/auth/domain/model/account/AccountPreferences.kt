/*
 * Holds optional, mutable account preferences and maps them to AccountPreferencesRequest for the
 * network layer.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountPreferencesRequest
import com.lorneza.sdk.auth.domain.model.toRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountPreferences(
    var language: String? = null,
    var legals: List<AccountLegal>? = null,
    var theme: String? = null,
    var favouritePlayerId: String? = null,
    var communication: AccountCommunication? = null
) {
    /**
     * Positional arguments must match the request constructor's order; null legals or
     * communication pass through as null.
     */
    fun toRequest() = AccountPreferencesRequest(
        language,
        legals?.toRequest(),
        theme,
        favouritePlayerId,
        communication?.toRequest()
    )
}
