/*
 * Holds account metadata (creation, update and expiry stamps, state, permits, applications and
 * directory details) and converts it into the network request form. Nested state, permits and
 * applications go through their own converters.
 */
package com.lorneza.sdk.auth.domain.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.network.request.AccountMetaInformationRequest
import com.lorneza.sdk.auth.domain.model.toRequest
import kotlinx.serialization.Serializable

/**
 * Every field is mutable and nullable except createClientId, which must be given. The getter
 * annotation makes Jackson use the name isVip, rather than the name vip it would derive from the
 * isVip getter.
 */
@Serializable
data class AccountMetaInformation(
        var scriptPath: String? = null,
        var organizationalUnit: String? = null,
        var createDateTime: String? = null,
        var createClientId: String,
        var updateDateTime: String? = null,
        var updateClientId: String? = null,
        var expireDateTime: String? = null,
        var state: AccountState? = null,
        var permits: AccountPermit? = null,
        var applications: List<AccountApplication>? = null,
        @get:JsonProperty("isVip") var isVip: Boolean? = null,
        var connector: String? = null,
        var directory: String? = null,
        var inSwitchBoard: Boolean? = null,
        var distinguishedName: String? = null,
        var organizationUser: String? = null
) {

    // The organizational unit is not sent; the request keeps its own default for it.
    fun toRequest(): AccountMetaInformationRequest {
        // scriptPath is passed by position, so it must remain the request's first constructor
        // parameter. A null state, permits or applications list stays null through the safe calls.
        return AccountMetaInformationRequest(
                scriptPath,
                createDateTime = createDateTime,
                createClientId = createClientId,
                updateDateTime = updateDateTime,
                updateClientId = updateClientId,
                expireDateTime = expireDateTime,
                state = state?.toStateString(),
                permits = permits?.toRequest(),
                applications = applications?.toRequest(),
                isVip = isVip,
                connector = connector,
                directory = directory,
                inSwitchBoard = inSwitchBoard,
                distinguishedName = distinguishedName,
                organizationUser = organizationUser
        )
    }
}
