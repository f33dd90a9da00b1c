package com.lorneza.sdk.auth.data.network.response.account

import com.fasterxml.jackson.annotation.JsonProperty
import com.lorneza.sdk.auth.data.toDomain
import com.lorneza.sdk.auth.domain.model.account.AccountMetaInformation
import com.lorneza.sdk.auth.domain.model.account.toAccountState
import kotlinx.serialization.Serializable

/**
 * Every field except createClientId has a default, so a payload may leave the others out;
 * inSwitchBoard defaults to false, not null, and isVip has its getter pinned to the JSON name
 * isVip.
 */
@Serializable
data class AccountMetaInformationResponse(
    val scriptPath: String? = null,
    var organizationalUnit: String? = null,
    val createDateTime: String? = null,
    val createClientId: String?,
    val updateDateTime: String? = null,
    val updateClientId: String? = null,
    val expireDateTime: String? = null,
    val state: String? = null,
    val permits: PermitResponse? = null,
    val applications: List<AccountApplicationResponse>? = null,
    @get:JsonProperty("isVip")
    val isVip: Boolean? = null,
    val connector: String? = null,
    val directory: String? = null,
    val inSwitchBoard: Boolean? = false,
    val distinguishedName: String? = null,
    val organizationUser: String? = null
) {
    /**
     * A null createClientId becomes an empty string, because the domain field is filled with a
     * non-null value. A null state, permits or applications list stays null without a conversion
     * call, and every other field is copied unchanged.
     */
    fun toDomain() = AccountMetaInformation(
        scriptPath = scriptPath,
        organizationalUnit = organizationalUnit,
        createDateTime = createDateTime,
        createClientId = createClientId ?: "",
        updateDateTime = updateDateTime,
        updateClientId = updateClientId,
        expireDateTime = expireDateTime,
        state = state?.toAccountState(),
        permits = permits?.toDomain(),
        applications = applications?.toDomain(),
        isVip = isVip,
        connector = connector,
        directory = directory,
        inSwitchBoard = inSwitchBoard,
        distinguishedName = distinguishedName,
        organizationUser = organizationUser
    )
}
