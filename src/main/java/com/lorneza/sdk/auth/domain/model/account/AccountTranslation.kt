/*
 * Serializable translation entry that turns into a network request carrying the same language, key
 * and text values.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountTranslationRequest
import kotlinx.serialization.Serializable

@Serializable
data class AccountTranslation(
    var language: String? = null,
    var key: String? = null,
    var text: String?,

    ) {

    fun toRequest(): AccountTranslationRequest {
        // Arguments are positional, so their order must match the request constructor's
        // parameters.
        return AccountTranslationRequest(language, key, text)
    }

}
