/*
 * Serializable account-preferences request body; every field is a nullable var defaulting to null,
 * with nested legal and communication request objects.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountPreferencesRequest(
    var language: String? = null,
    var legals: List<AccountLegalRequest>? = null,
    var theme: String? = null,
    var favouritePlayerId: String? = null,
    var communication: AccountDataCommunicationRequest? = null
)
