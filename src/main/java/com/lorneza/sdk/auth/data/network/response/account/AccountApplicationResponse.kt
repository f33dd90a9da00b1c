/*
 * Reads an account application's translated names and descriptions, plus an optional url and tag,
 * and converts them into the domain AccountApplication.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountApplication
import kotlinx.serialization.Serializable

@Serializable
data class AccountApplicationResponse(
    val names: List<AccountTranslationResponse>,
    val descriptions: List<AccountTranslationResponse>,
    val url: String? = null,
    val tag: String? = null,
) {
    fun toDomain(): AccountApplication {
        return AccountApplication(
            names = names.toDomain(),
            descriptions = descriptions.toDomain(),
            url = url,
            tag = tag,
        )
    }
}
