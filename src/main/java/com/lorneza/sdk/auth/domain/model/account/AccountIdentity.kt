/*
 * Models an account's identity profile for kotlinx serialization; every field defaults to null, so
 * encoded input may omit any of its keys.
 */
package com.lorneza.sdk.auth.domain.model.account

import kotlinx.serialization.Serializable

/**
 * Every property is a mutable var, so fields can still be set after construction or decoding.
 */
@Serializable
data class AccountIdentity(
    var id: String? = null,
    var user: String? = null,
    var number: String? = null,
    var emails: List<AccountEmail>? = null,
    var name: String? = null,
    var surname: String? = null,
    var birthDateTime: String? = null,
    var userType: UserType? = null,
    var userSubType: String? = null,
    var document: AccountDocument? = null,
    var addresses: List<IdentityAddress>? = null
)
