/*
 * Serializable guardian payload holding optional identity fields plus nested document, phone and
 * email requests.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

/**
 * Only document lacks a default, so callers must pass it, even as null.
 */
@Serializable
data class AccountGuardianRequest(
    var id: String? = null,
    var name: String? = null,
    var surname: String? = null,
    var document: AccountDocumentRequest?,
    var phones: List<AccountPhoneRequest>? = null,
    var emails: List<AccountEmailRequest>? = null
)
