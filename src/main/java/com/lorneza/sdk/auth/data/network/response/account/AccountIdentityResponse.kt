/*
 * Carries an account identity payload read through Gson, with the JSON keys fanType and fanSubType
 * mapped onto userType and userSubType, and converts it into the domain AccountIdentity.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountIdentity
import com.lorneza.sdk.auth.domain.model.account.toUserType

data class AccountIdentityResponse(
    var id: String? = null,
    var user: String? = null,
    var number: String? = null,
    var emails: List<AccountEmailResponse>? = null,
    var name: String? = null,
    var surname: String? = null,
    var birthDateTime: String? = null,
    @SerializedName("fanType")
    var userType: String? = null,
    @SerializedName("fanSubType")
    var userSubType: String? = null,
    var document: AccountDocumentResponse? = null,
    var addresses: List<IdentityAddressResponse>? = null,
) {
    /**
     * Scalars pass through unchanged, and null emails, document or addresses stay null rather than
     * being converted, while userType always goes through toUserType, even when it is null.
     */
    fun toDomain() = AccountIdentity(
        id,
        user,
        number,
        emails?.toDomain(),
        name,
        surname,
        birthDateTime,
        userType.toUserType(),
        userSubType,
        document?.toDomain(),
        addresses?.toDomain()
    )
}
