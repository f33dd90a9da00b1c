/*
 * Serializable application body; only tag lacks a default, so every caller must pass it, even as
 * null.
 */
package com.lorneza.sdk.auth.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountApplicationRequest(
    var names: List<AccountTranslationRequest>? = null,
    var descriptions: List<AccountTranslationRequest>? = null,
    var url: String? = null,
    var tag: String?
)
