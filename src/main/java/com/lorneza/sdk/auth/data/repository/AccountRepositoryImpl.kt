package com.lorneza.sdk.auth.data.repository

import com.lorneza.sdk.auth.data.network.datasource.AccountDataSource
import com.lorneza.sdk.auth.data.network.request.RemindType
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountMappings
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.repository.AccountRepository
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.map
import com.lorneza.sdk.core.data.network.request.PatchInfo
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import javax.inject.Inject

class AccountRepositoryImpl @Inject constructor(
    val dataSource: AccountDataSource
) :
    AccountRepository {

    /**
     * verificationHash goes along with the patches, so the data source can tie activation to a
     * specific verification step.
     */
    override suspend fun activateAccount(
        accountId: String,
        valuesToUpdate: List<PatchInfo>,
        verificationHash: String
    ): Either<Failure, Success> = dataSource.activateAccount(
            accountId,
            valuesToUpdate,
            verificationHash
        ).map { Success }

    /**
     * Links the social login token to an account that already exists rather than creating a new
     * one.
     */
    override suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        socialToken: String
    ): Either<Failure, Success> = dataSource.addSocialDetailsToExistingAccount(
            accountId,
            socialToken
        ).map { Success }

    override suspend fun changeAccountPassword(
        accountId: String,
        newPasswordPatch: PatchInfo,
        verificationHash: String
    ): Either<Failure, Success> = dataSource.changeAccountPassword(
            accountId,
            newPasswordPatch,
            verificationHash
        ).map { Success }

    /**
     * The account is identified by email and user type here, not by accountId as in the other
     * operations.
     */
    override suspend fun deleteAccount(
        email: String,
        userType: UserType
    ): Either<Failure, Success> = dataSource.deleteAccount(
            email,
            userType
        ).map { Success }

    /**
     * Takes no accountId, so the data source decides whose account is fetched.
     */
    override suspend fun getAccountDetails(): Either<Failure, Account> = dataSource.getAccountDetails().map { it.toDomain() }

    override suspend fun getAccountMapping(accountId: String): Either<Failure, AccountMappings> =
        dataSource.getAccountMapping(accountId).map { it.toDomain() }

    /**
     * redirectUrl is nullable and is forwarded as is, including null.
     */
    override suspend fun remindAccountDetails(
        accountId: String, remindType: RemindType, fanType: String, redirectUrl: String?
    ): Either<Failure, Success> =
        dataSource.remindAccountDetails(
                accountId,
                remindType,
                fanType,
                redirectUrl
            ).map { Success }

    /**
     * Like getAccountDetails, this takes no accountId and applies the patch list to the account
     * chosen by the data source.
     */
    override suspend fun updateAccountDetails(valuesToUpdate: List<PatchInfo>): Either<Failure, Success> =
        dataSource.updateAccountDetails(valuesToUpdate).map { Success }

}
