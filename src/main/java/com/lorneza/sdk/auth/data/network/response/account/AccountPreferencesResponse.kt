/*
 * Maps account preferences read from a network response into the domain AccountPreferences model.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountPreferences
import kotlinx.serialization.Serializable

/**
 * Defaults apply only when a field is absent: missing legals become an empty list and a missing
 * theme becomes "light", while an explicit null theme stays null.
 */
@Serializable
data class AccountPreferencesResponse(
    val language: String? = null,
    val legals: List<AccountLegalResponse> = emptyList(),
    val theme: String? = "light",
    var favouritePlayerId: String? = null,
    val communication: AccountCommunicationResponse = AccountCommunicationResponse()
) {
    fun toDomain(): AccountPreferences {
        return AccountPreferences(
            language = language,
            legals = legals.toDomain(),
            theme = theme,
            favouritePlayerId = favouritePlayerId,
            communication = communication.toDomain(),
        )
    }
}
