/*
 * Mutable serializable record of one account mapping, where id, accountId and userType are
 * required and every other field defaults to null.
 */
package com.lorneza.sdk.auth.domain.model.account

import kotlinx.serialization.Serializable

@Serializable
data class AccountMapping(
    var id: String,
    var accountId: String,
    var input: String? = null,
    var userType: String,
    var socialKey: String? = null,
    var hasGuardian: Boolean? = null,
    var state: String? = null
)
