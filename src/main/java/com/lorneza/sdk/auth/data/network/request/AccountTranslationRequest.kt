/*
 * Serializable translation request; text has no default, so every construction must pass it, even
 * as null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountTranslationRequest(
    var language: String? = null,
    var key: String? = null,
    var text: String?
)
