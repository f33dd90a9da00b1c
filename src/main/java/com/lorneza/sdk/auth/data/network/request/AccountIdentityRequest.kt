/*
 * Holds an account identity payload for network requests, where every field is nullable and
 * defaults to null, with nested request types for emails, the identity document and addresses.
 */
package com.lorneza.sdk.auth.data.network.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
internal data class AccountIdentityRequest(

    var id: String? = null,

    var user: String? = null,

    var number: String? = null,

    var emails: List<AccountEmailRequest>? = null,

    var name: String? = null,

    var surname: String? = null,

    var birthDateTime: String? = null,

    @SerializedName("fanType")
    var userType: String? = null,

    @SerializedName("fanSubType")
    var userSubType: String? = null,

    var document: AccountDocumentRequest? = null,

    var addresses: List<IdentityAddressRequest>? = null,
)
