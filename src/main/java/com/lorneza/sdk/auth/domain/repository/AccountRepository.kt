/*
 * Declares the suspend contract for account operations; every method returns an Either holding
 * either a Failure or its result, so callers branch on the value instead of catching errors. Each
 * use case in the account package wraps one of these calls and fixes some arguments itself, such
 * as the patch list or the RemindType.
 */
package com.lorneza.sdk.auth.domain.repository

import com.lorneza.sdk.auth.data.network.request.RemindType
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountMappings
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.request.PatchInfo
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

interface AccountRepository {

    suspend fun getAccountDetails(): Either<Failure, Account>

    suspend fun updateAccountDetails(valuesToUpdate: List<PatchInfo>): Either<Failure, Success>

    suspend fun deleteAccount(
        email: String,
        userType: UserType
    ): Either<Failure, Success>

    /**
     * Shared by the password and activation reminders, which differ only in the RemindType they
     * pass; redirectUrl may be null.
     */
    suspend fun remindAccountDetails(
        accountId: String,
        remindType: RemindType,
        fanType: String,
        redirectUrl: String?
    ): Either<Failure, Success>

    suspend fun getAccountMapping(
        accountId: String
    ): Either<Failure, AccountMappings>

    suspend fun changeAccountPassword(
        accountId: String,
        newPasswordPatch: PatchInfo,
        verificationHash: String
    ): Either<Failure, Success>

    suspend fun activateAccount(
        accountId: String,
        valuesToUpdate: List<PatchInfo>,
        verificationHash: String
    ): Either<Failure, Success>

    suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        socialToken: String,
    ): Either<Failure, Success>
}
