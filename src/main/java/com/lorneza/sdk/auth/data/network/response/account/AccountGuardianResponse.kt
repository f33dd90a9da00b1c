package com.lorneza.sdk.auth.data.network.response.account

import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountGuardian
import kotlinx.serialization.Serializable

@Serializable
data class AccountGuardianResponse(
    val id: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val document: AccountDocumentResponse? = null,
    var phones: List<AccountPhoneResponse>? = null,
    var emails: List<AccountEmailResponse>? = null
) {
    /**
     * A null document, phones or emails list passes through as null instead of being converted.
     */
    fun toDomain(): AccountGuardian =
        AccountGuardian(
            id,
            name,
            surname,
            document?.toDomain(),
            phones?.toDomain(),
            emails?.toDomain()
        )
}
