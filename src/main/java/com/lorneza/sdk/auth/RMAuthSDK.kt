/*
 * Defines the public auth SDK contract together with a process-wide holder for the implementation
 * in use. init or mock must run before instance is read, since instance throws
 * IllegalStateException while nothing is stored. Each of those calls replaces the stored object
 * without calling onDestroy on the old one. Most operations are suspend functions returning Either
 * with a Failure on the left. executeLoginFromWeb returns Either without suspending, and
 * executeLoginAsGuest, executeLogin and executeLogout return nothing.
 */
package com.lorneza.sdk.auth

import android.content.Context
import android.net.Uri

import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success

import app.auth.coroutines.MockRMAuthSDK

import kotlinx.coroutines.flow.StateFlow

import kotlin.jvm.JvmStatic

abstract class RMAuthSDK {
    abstract val authActivity: String
    abstract val authState: AuthState
    abstract val authStateChanges: StateFlow<AuthState>

    companion object {
        // sdkInstance is a plain var with no synchronization; init and mock write it, and instance
        // reads it.
        private var sdkInstance: RMAuthSDK? = null

        @JvmStatic
        val instance: RMAuthSDK
            get() = sdkInstance ?: throw IllegalStateException("AuthSDK not initialized")

        @JvmStatic
        fun init(
            applicationContext: Context,
            authActivity: String,
            clientConfig: RMAuthSdkClientConfiguration
        ) {
            sdkInstance =
                AuthSDK.init(
                    applicationContext,
                    authActivity,
                    clientConfig
                )
        }

        @JvmStatic
        fun mock() {
            // Later reads of instance get MockRMAuthSDK until init stores a real SDK again.
            sdkInstance = MockRMAuthSDK()
        }
    }

    /**
     * With the defaults, no properties are given and the identity transform leaves the built URL
     * unchanged; AuthSDK then opens it with a plain VIEW intent.
     */
    abstract fun executeLoginFromWeb(
        lan: String,
        properties: RMAuthWebLoginProperties? = null,
        transform: (Uri) -> Uri = { it }
    ): Either<Failure, Success>

    abstract suspend fun executeLoginB2CAuthorization(): Either<Failure, String>
    abstract suspend fun executeLoginB2B(): Either<Failure, OAuthToken>
    abstract suspend fun executeLoginB2C(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String
    ): Either<Failure, OAuthToken>

    abstract suspend fun executeSocialLogin(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String,
        email: String
    ): Either<Failure, Success>

    abstract suspend fun executeLoginUsernamePassword(
        userName: String,
        password: String
    ): Either<Failure, Success>

    abstract suspend fun executeRegisterUserNamePassword(
        userName: String,
        password: String,
        birthDateTime: String,
        desiredFanType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success>

    abstract suspend fun executeRegisterFromSocial(
        userName: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        desiredFanType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success>

    abstract suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        socialToken: String
    ): Either<Failure, Success>

    abstract fun executeLoginAsGuest()
    abstract fun executeLogin()
    abstract suspend fun executeLogout()

    abstract suspend fun deleteAccount(email: String): Either<Failure, Success>

    abstract suspend fun setDataToSession(data: HashMap<String, String>): Either<Failure, OAuthSession>
    abstract suspend fun setDeviceIdToSession(deviceId: String): Either<Failure, OAuthSession>
    abstract suspend fun executeSendVerificationEmail(
        userName: String,
        context: Context
    ): Either<Failure, Success>
    /**
     * Callers going through this type name the second argument verificationHash, while AuthSDK's
     * override calls the same parameter activationToken.
     */
    abstract suspend fun activateAccount(
        accountId: String,
        verificationHash: String
    ): Either<Failure, Success>

    abstract suspend fun executeChangeAccountPassword(
        accountId: String,
        newPassword: String,
        verificationHash: String
    ): Either<Failure, Success>

    abstract suspend fun executeRemindPassword(userName: String, context: Context): Either<Failure, Success>

    /**
     * socialToken may be null; AuthSDK forwards it unchanged to AuthManager.checkAccountMappings.
     */
    abstract suspend fun checkAccountMapping(
        userName: String,
        oAuthProvider: OAuthProvider,
        socialToken: String?
    ): Either<Failure, AccountMapping>

    /**
     * Called when the application ends. The auth SDK holds nothing that needs closing.
     */
    open fun onDestroy() {
    }

    abstract suspend fun getCurrentUserAccountData(): Either<Failure, Account>
    /**
     * AuthSDK passes sourceAccount as the current account data and targetAccount as the new data,
     * in that order.
     */
    abstract suspend fun updateUserAccountData(
        sourceAccount: AccountData,
        targetAccount: AccountData,
    ): Either<Failure, Success>
}
