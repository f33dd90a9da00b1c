/*
 * Carries a serializable request body whose seven fields are all optional, mutable and default to
 * null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so callers can build it empty and set fields later.
 */
@Serializable
data class AccountMappingRequest(
    var id: String? = null,
    var accountId: String? = null,
    var input: String? = null,
    var userType: String? = null,
    var socialKey: String? = null,
    var hasGuardian: Boolean? = null,
    var state: String? = null
)
