/*
 * Holds one account mapping decoded from a network response and turns it into the AccountMapping
 * domain model; when Gson decodes it, the JSON key "fanType" fills userType.
 */
package com.lorneza.sdk.auth.data.network.response.account

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import kotlinx.serialization.Serializable

@Serializable
data class AccountMappingResponse(
    var id: String,
    var accountId: String,
    var input: String? = null,
    @SerializedName("fanType")
    var userType: String,
    var socialKey: String? = null,
    var hasGuardian: Boolean? = null,
    var state: String? = null
) {
    /**
     * Copies every field unchanged, so nulls in the optional fields pass straight through to the
     * domain model.
     */
    fun toDomain(): AccountMapping {
        return AccountMapping(
            id = id,
            accountId = accountId,
            input = input,
            userType = userType,
            socialKey = socialKey,
            hasGuardian = hasGuardian,
            state = state
        )
    }
}
