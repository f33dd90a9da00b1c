/*
 * Maps account operations onto AccountService with one suspend call each and returns the service
 * result unchanged. Along the way it converts domain enums to their request strings, reorders
 * arguments so the verification hash or token comes first, and fills in fixed values that callers
 * never supply.
 */
package com.lorneza.sdk.auth.data.network.datasource

import com.lorneza.sdk.auth.data.network.request.AccountCommunicationRequest
import com.lorneza.sdk.auth.data.network.request.ChannelType
import com.lorneza.sdk.auth.data.network.request.RemindType
import com.lorneza.sdk.auth.data.network.request.toBodyString
import com.lorneza.sdk.auth.data.network.service.AccountService
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.core.data.network.request.PatchInfo
import javax.inject.Inject

class AccountDataSource @Inject constructor(
    private val service: AccountService
) {

    suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        socialToken: String
    ) = service.addSocialDetailsToExistingAccount(socialToken, accountId)

    suspend fun activateAccount(accountId: String, valuesToUpdate: List<PatchInfo>, verificationHash: String) =
        service.activateAccount(verificationHash, accountId, false, valuesToUpdate)

    suspend fun updateAccountDetails(valuesToUpdate: List<PatchInfo>) =
        service.updateAccountDetails(false, valuesToUpdate)

    suspend fun getAccountDetails() = service.getAccountDetails()

    suspend fun getAccountMapping(accountId: String) = service.getAccountMapping(accountId)

    suspend fun deleteAccount(accountId: String, userType: UserType) =
        service.deleteAccount(accountId, userType.toTypeString())

    suspend fun changeAccountPassword(
        accountId: String,
        newPasswordPatch: PatchInfo,
        verificationHash: String
    ) = service.changeAccountPassword(
        verificationHash,
        accountId,
        false,
        listOf(newPasswordPatch)
    )

    suspend fun remindAccountDetails(
        accountId: String,
        remindType: RemindType,
        fanType: String,
        redirectUrl: String?
    ) = service.remindAccountDetails(
        accountId, AccountCommunicationRequest(
            targetData = remindType.toBodyString(),
            channel = ChannelType.MAIL.toBodyString(),
            redirectUrl = redirectUrl,
            desiredFanType = fanType
        )
    )

}
