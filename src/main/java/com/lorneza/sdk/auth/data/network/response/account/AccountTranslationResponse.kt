/*
 * Decodes a translation entry with kotlinx.serialization and maps it to the domain
 * AccountTranslation.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.domain.model.account.AccountTranslation
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class AccountTranslationResponse(
    val language: String? = null,
    val key: String? = null,
    val text: String? = null
) {
    fun toDomain(): AccountTranslation {
        return AccountTranslation(
            language = language,
            key = key,
            text = text
        )
    }
}
