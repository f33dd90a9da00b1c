/*
 * Serializable account legal-consent details; isChecked alone has no default, and its getter
 * annotation keeps Jackson's JSON name as isChecked rather than checked.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.serialization.Serializable

@Serializable
data class AccountLegalRequest(
    var type: String? = null,
    var clientId: String? = null,
    var updateDateTime: String? = null,
    @get:JsonProperty("isChecked") var isChecked: Boolean?,
    var policy: String? = null
)
