/*
 * Holds account metadata for a request body that either kotlinx.serialization or Jackson can
 * serialize; only createClientId is required, and every other field defaults to null.
 */
package com.lorneza.sdk.auth.data.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.serialization.Serializable

/**
 * The getter annotation on isVip makes Jackson write the key isVip instead of stripping the is
 * prefix to vip.
 */
@Serializable
data class AccountMetaInformationRequest(
    var scriptPath: String? = null,
    var organizationalUnit: String? = null,
    var createDateTime: String? = null,
    var createClientId: String,
    var updateDateTime: String? = null,
    var updateClientId: String? = null,
    var expireDateTime: String? = null,
    var state: String? = null,
    var permits: AccountPermitRequest? = null,
    var applications: List<AccountApplicationRequest>? = null,
    @get:JsonProperty("isVip")
    var isVip: Boolean? = null,
    var connector: String? = null,
    var directory: String? = null,
    var inSwitchBoard: Boolean? = null,
    var distinguishedName: String? = null,
    var organizationUser: String? = null
)
