/*
 * Mutable account record of type, client id, update time, checked flag and policy, serializable
 * with kotlinx and Jackson, that converts itself into an AccountLegalRequest.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.network.request.AccountLegalRequest
import kotlinx.serialization.Serializable

/**
 * isChecked has no default, so callers must pass it; its getter annotation pins the Jackson JSON
 * name to isChecked.
 */
@Serializable
data class AccountLegal(
    var type: String? = null,
    var clientId: String? = null,
    var updateDateTime: String? = null,
    @get:JsonProperty("isChecked") var isChecked: Boolean?,
    var policy: String? = null
) {
    /**
     * Copies the five fields as they stand at call time, nulls included.
     */
    fun toRequest() = AccountLegalRequest(
        type = type,
        clientId = clientId,
        updateDateTime = updateDateTime,
        isChecked = isChecked,
        policy = policy
    )
}
