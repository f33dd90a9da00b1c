/*
 * Holds the account fields sent in a network request as one mutable, fully nullable object, so a
 * caller can fill in only the parts it needs and leave the rest null.
 */
package com.lorneza.sdk.auth.data.network.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both Gson and kotlinx serialization can encode this class. The SerializedName renames of
 * userType to fanType and userSubType to fanSubType are read only by Gson, while kotlinx keeps the
 * property names. Every parameter defaults to null, so the class also gets a no-argument
 * constructor.
 */
@Serializable
data class AccountDataRequest(
    var id: String? = null,
    var user: String? = null,
    var newPassword: String? = null,
    var number: String? = null,
    var socialIntegrations: List<SocialIntegrationRequest>? = null,
    var tier: String? = null,
    var seniority: String? = null,
    var digitalCardUrl: String? = null,
    var usersHistory: List<String>? = null,
    var emails: List<AccountEmailRequest>? = null,
    var name: String? = null,
    var surname: String? = null,
    var birthDateTime: String? = null,
    @SerializedName("fanType") var userType: String? = null,
    @SerializedName("fanSubType") var userSubType: String? = null,
    var gender: String? = null,
    var nationalities: List<String>? = null,
    var avatarUrl: String? = null,
    var document: AccountDocumentRequest? = null,
    var job: AccountJobRequest? = null,
    var phones: List<AccountPhoneRequest>? = null,
    var addresses: List<AccountAddressRequest>? = null,
    var penya: AccountPenyaRequest? = null,
    var guardian: AccountGuardianRequest? = null,
    var paymentMethods: List<AccountPaymentMethodRequest>? = null,
    var preference: AccountPreferencesRequest? = null,
    var metaInformation: AccountMetaInformationRequest? = null,
    var accountId: String? = null,
    var input: String? = null
)
