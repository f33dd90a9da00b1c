package com.lorneza.sdk.auth.data.network.response.account

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.toTier
import com.lorneza.sdk.auth.domain.model.account.toUserType
import kotlinx.serialization.Serializable

/**
 * Only id and userType are non-nullable and have no default value. Every other field is nullable
 * and defaults to null when it is not supplied.
 */
@Serializable
data class AccountDataResponse(
    var id: String,
    var user: String? = null,
    var newPassword: String? = null,
    var number: String? = null,
    var socialIntegrations: List<SocialIntegrationResponse>? = null,
    var tier: String? = null,
    var seniority: String? = null,
    var digitalCardUrl: String? = null,
    var usersHistory: List<String>? = null,
    var emails: List<AccountEmailResponse>? = null,
    var name: String? = null,
    var surname: String? = null,
    var birthDateTime: String? = null,
    @field:SerializedName("fanType")
    var userType: String,
    @field:SerializedName("fanSubType")
    var userSubType: String? = null,
    var gender: String? = null,
    var nationalities: List<String>? = null,
    var avatarUrl: String? = null,
    var document: AccountDocumentResponse? = null,
    var job: AccountJobResponse? = null,
    var phones: List<AccountPhoneResponse>? = null,
    var addresses: List<AccountAddressResponse>? = null,
    var penya: AccountPenyaResponse? = null,
    var guardian: AccountGuardianResponse? = null,
    var paymentMethods: List<AccountPaymentMethodResponse>? = null,
    var preference: AccountPreferencesResponse? = null,
    var metaInformation: AccountMetaInformationResponse? = null,
    var accountId: String? = null,
    var input: String? = null
) {
    /**
     * Builds AccountData field by field. Nested responses and lists use a safe call, so a null
     * phones or document stays null and is never converted. tier is passed to toTier even when it
     * is null. userType always goes through toUserType. Plain strings and string lists pass
     * through as they are.
     */
    fun toDomain(): AccountData {
        return AccountData(
            id = id,
            user = user,
            newPassword = newPassword,
            number = number,
            socialIntegrations = socialIntegrations?.toDomain(),
            tier = tier.toTier(),
            seniority = seniority,
            digitalCardUrl = digitalCardUrl,
            usersHistory = usersHistory,
            emails = emails?.toDomain(),
            name = name,
            surname = surname,
            birthDateTime = birthDateTime,
            userType = userType.toUserType(),
            userSubType = userSubType,
            gender = gender,
            nationalities = nationalities,
            avatarUrl = avatarUrl,
            document = document?.toDomain(),
            job = job?.toDomain(),
            phones = phones?.toDomain(),
            addresses = addresses?.toDomain(),
            penya = penya?.toDomain(),
            guardian = guardian?.toDomain(),
            paymentMethods = paymentMethods?.toDomain(),
            preference = preference?.toDomain(),
            metaInformation = metaInformation?.toDomain(),
            accountId = accountId,
            input = input
        )
    }
}
