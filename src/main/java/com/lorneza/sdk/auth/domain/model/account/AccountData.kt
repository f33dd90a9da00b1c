/*
 * Holds a user account as a serializable domain model and turns it into the network request form.
 * Every field is a mutable var. Only id and userType are required; every other field defaults to
 * null. toRequest maps nested models through the toRequest extensions, tier through toTierString
 * and userType through toTypeString.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.lorneza.sdk.auth.data.network.request.AccountDataRequest
import com.lorneza.sdk.auth.domain.model.toRequest
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer here, so id and userType have to be present when
 * decoding, while any other field that is missing decodes as null.
 */
@Serializable
data class AccountData(
    var id: String,
    var user: String? = null,
    var newPassword: String? = null,
    var number: String? = null,
    var socialIntegrations: List<SocialIntegration>? = null,
    var tier: TierType? = null,
    var seniority: String? = null,
    var digitalCardUrl: String? = null,
    var usersHistory: List<String>? = null,
    var emails: List<AccountEmail>? = null,
    var name: String? = null,
    var surname: String? = null,
    var birthDateTime: String? = null,
    var userType: UserType,
    var userSubType: String? = null,
    var gender: String? = null,
    var nationalities: List<String>? = null,
    var avatarUrl: String? = null,
    var document: AccountDocument? = null,
    var job: AccountJob? = null,
    var phones: List<AccountPhone>? = null,
    var addresses: List<AccountAddress>? = null,
    var penya: AccountPenya? = null,
    var guardian: AccountGuardian? = null,
    var paymentMethods: List<AccountPaymentMethod>? = null,
    var preference: AccountPreferences? = null,
    var metaInformation: AccountMetaInformation? = null,
    var accountId: String? = null,
    var input: String? = null,
) {
    /**
     * Builds the network form of the account. A null field stays null in the request because each
     * conversion goes through ?., so it is never turned into an empty list or a default value.
     * Only userType is converted without a null check, since it is non-null.
     */
    fun toRequest(): AccountDataRequest {
        // Plain strings and string lists such as usersHistory and nationalities are passed on
        // unconverted. Only the enum-like and nested model fields change form; for example, tier
        // and userType become strings in the request.
        val request = AccountDataRequest(
            id = id,
            user = user,
            newPassword = newPassword,
            number = number,
            socialIntegrations = socialIntegrations?.toRequest(),
            tier = tier?.toTierString(),
            seniority = seniority,
            digitalCardUrl = digitalCardUrl,
            usersHistory = usersHistory,
            emails = emails?.toRequest(),
            name = name,
            surname = surname,
            birthDateTime = birthDateTime,
            userType = userType.toTypeString(),
            userSubType = userSubType,
            gender = gender,
            nationalities = nationalities,
            avatarUrl = avatarUrl,
            document = document?.toRequest(),
            job = job?.toRequest(),
            phones = phones?.toRequest(),
            addresses = addresses?.toRequest(),
            penya = penya?.toRequest(),
            guardian = guardian?.toRequest(),
            paymentMethods = paymentMethods?.toRequest(),
            preference = preference?.toRequest(),
            metaInformation = metaInformation?.toRequest(),
            accountId = accountId,
            input = input
        )
        // The request is a snapshot built at call time, so changes made to this account's vars
        // afterwards need another toRequest call to show up.
        return request
    }
}
