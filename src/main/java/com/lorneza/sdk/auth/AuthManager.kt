/*
 * Coordinates sign-in, registration, account and session work by handing each step to an injected
 * use case and reshaping the results into Either values. Authentication state lives in one
 * MutableStateFlow. The guest, logout, stored-state and token-saving paths persist a new AuthState
 * through the save use case and then push that same value into the flow. Logins that produce a
 * token go through saveLoginToken, which records the Authenticated state before storing the token
 * in the current session or a new one. Operations keyed by user name or email first resolve an
 * AccountMapping through checkAccountMappings and act on the account only when that lookup returns
 * Right.
 */
package com.lorneza.sdk.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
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
import com.lorneza.sdk.auth.domain.model.auth.SdkToken
import com.lorneza.sdk.auth.domain.model.auth.SdkTokenClaims
import com.lorneza.sdk.auth.domain.usecase.account.ActivateAccountUseCase
import com.lorneza.sdk.auth.domain.usecase.account.AddSocialDetailsToExistingAccountUseCase
import com.lorneza.sdk.auth.domain.usecase.account.ChangeAccountPasswordUseCase
import com.lorneza.sdk.auth.domain.usecase.account.DeleteAccountUseCase
import com.lorneza.sdk.auth.domain.usecase.account.GetAccountTypeUseCase
import com.lorneza.sdk.auth.domain.usecase.account.GetCurrentUserAccountDetailsUseCase
import com.lorneza.sdk.auth.domain.usecase.account.RemindPasswordUseCase
import com.lorneza.sdk.auth.domain.usecase.account.SendActivationEmailAgainUseCase
import com.lorneza.sdk.auth.domain.usecase.account.UpdateAccountUseCase
import com.lorneza.sdk.auth.domain.usecase.auth.GetAuthStateUseCase
import com.lorneza.sdk.auth.domain.usecase.auth.RefreshTokenUseCase
import com.lorneza.sdk.auth.domain.usecase.auth.RefreshTokenUseCaseParam
import com.lorneza.sdk.auth.domain.usecase.auth.SaveAuthStateUseCase
import com.lorneza.sdk.auth.domain.usecase.device.GetDeviceIdUseCase
import com.lorneza.sdk.auth.domain.usecase.device.SetDeviceIdUseCase
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2BUseCase
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CAuthorizationUseCase
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CUseCase
import com.lorneza.sdk.auth.domain.usecase.login.LoginB2CUseCaseParam
import com.lorneza.sdk.auth.domain.usecase.login.LoginClientIdPasswordUseCase
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUserFromSocialUseCase
import com.lorneza.sdk.auth.domain.usecase.register.RegisterUsernamePasswordUseCase
import com.lorneza.sdk.auth.domain.usecase.session.CreateSessionUseCase
import com.lorneza.sdk.auth.domain.usecase.session.GetSessionUseCase
import com.lorneza.sdk.auth.domain.usecase.session.ReplaceSessionUseCase
import com.lorneza.sdk.auth.domain.usecase.social.SocialLogOutFromGoogleUseCase
import com.lorneza.sdk.auth.domain.usecase.social.SocialLoginWithGoogleUseCase
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.asyncFold
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.Success
import com.lorneza.sdk.core.ui.extension.getMetadataParamString
import app.auth.coroutines.createSessionLambda
import app.auth.coroutines.deleteAccountLambda
import app.auth.coroutines.loginWithAccountMapping
import app.auth.coroutines.mergeSessionStatesLambda
import app.auth.coroutines.remindPasswordLambda
import app.auth.coroutines.replaceSessionLambda
import app.auth.coroutines.sessionCloseLambda
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Suppress("LargeClass", "LongParameterList")
@Singleton
class AuthManager @Inject constructor(
    internal val loginB2BUseCase: LoginB2BUseCase,
    internal val loginClientIdPasswordUseCase: LoginClientIdPasswordUseCase,
    internal val loginB2CUseCase: LoginB2CUseCase,
    internal val loginB2CAuthorizationUseCase: LoginB2CAuthorizationUseCase,
    internal val getAccountTypeUseCase: GetAccountTypeUseCase,
    internal val registerUsernamePasswordUseCase: RegisterUsernamePasswordUseCase,
    internal val updateAccountUseCase: UpdateAccountUseCase,
    internal val socialLoginWithGoogleUseCase: SocialLoginWithGoogleUseCase,
    internal val socialLogOutFromGoogleUseCase: SocialLogOutFromGoogleUseCase,
    internal val refreshTokenUseCase: RefreshTokenUseCase,
    internal val activateAccountUseCase: ActivateAccountUseCase,
    internal val addSocialDetailsToExistingAccountUseCase: AddSocialDetailsToExistingAccountUseCase,
    internal val registerUserFromSocialUseCase: RegisterUserFromSocialUseCase,
    internal val getCurrentUserAccountDetailsUseCase: GetCurrentUserAccountDetailsUseCase,
    internal val getAuthStateUseCase: GetAuthStateUseCase,
    internal val saveAuthStateUseCase: SaveAuthStateUseCase,
    internal val remindPasswordUseCase: RemindPasswordUseCase,
    internal val sendActivationEmailAgainUseCase: SendActivationEmailAgainUseCase,
    internal val changeAccountPasswordUseCase: ChangeAccountPasswordUseCase,
    internal val deleteAccountUseCase: DeleteAccountUseCase,
    internal val createSessionUseCase: CreateSessionUseCase,
    internal val getSessionUseCase: GetSessionUseCase,
    internal val replaceSessionUseCase: ReplaceSessionUseCase,
    internal val setDeviceIdUseCase: SetDeviceIdUseCase,
    internal val getDeviceIdUseCase: GetDeviceIdUseCase
) {
    // Starts as Unauthenticated(false) until getAuthState, executeLoginAsGuest, executeLogout or
    // saveLoginToken replaces it; the flag is true only on the guest path here.
    internal val authStateFlow = MutableStateFlow<AuthState>(AuthState.Unauthenticated(false))

    // Returns the mutable flow typed as the read-only StateFlow, so callers can collect it but not
    // assign it; a new collector receives the current value at once.
    fun getAuthStateChanges(): StateFlow<AuthState> {
        return authStateFlow
    }

    fun executeLogin() {}

    // Reads the persisted state and mirrors it into the flow, so a call also brings observers in
    // line with what is stored.
    fun getAuthState(): AuthState {
        val state = getAuthStateUseCase.execute()
        authStateFlow.update { state }
        return state
    }

    // Saves before publishing, so a collector reacting to the new value finds the same state
    // already persisted.
    fun executeLoginAsGuest() {
        val unauthenticated = AuthState.Unauthenticated(true)
        saveAuthStateUseCase(unauthenticated)
        authStateFlow.update { unauthenticated }
    }

    // The fold rebuilds the use case's result as an Either, keeping failures on the Left and the
    // Account on the Right.
    suspend fun getCurrentUserAccountData(): Either<Failure, Account> {
        Timber.tag("RM_debug").d("Getting current user details")
        return getCurrentUserAccountDetailsUseCase.execute().fold(
            { Either.Left(it) },
            { Either.Right(it) }
        )
    }

    // Clears the token of the stored session, if there is one
    private suspend fun logout() = getSessionUseCase.execute().asyncFold(
        {
            Either.Left(it)
        }, { session ->
            sessionCloseLambda(session)
        }
    )

    // The Either from logout() is not inspected, so the Unauthenticated(false) state is saved and
    // published even when the session lookup returns Left.
    suspend fun executeLogout() {
        logout()
        val unauthenticated = AuthState.Unauthenticated(false)
        saveAuthStateUseCase(unauthenticated)
        authStateFlow.update { unauthenticated }
    }

    suspend fun executeGetSession(): Either<Failure, OAuthSession> = getSessionUseCase.execute()

    // Returns the token as is; this path neither saves an AuthState nor touches the session.
    suspend fun executeLoginB2B(): Either<Failure, OAuthToken> = loginB2BUseCase()

    // Wraps the three arguments in LoginB2CUseCaseParam and returns the token without persisting
    // it; executeSocialLogin is the path that also saves state and session.
    suspend fun executeLoginB2C(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String
    ): Either<Failure, OAuthToken> {
        code.isBlank()
        val useCaseParam = LoginB2CUseCaseParam(provider, source, code)
        return loginB2CUseCase(useCaseParam)
    }

    // The String result is passed straight back; nothing here stores it.
    suspend fun executeLoginB2CAuthorization(): Either<Failure, String> = loginB2CAuthorizationUseCase()

    // Chains the B2C login into saveLoginToken with UserType.REGISTERED, so a successful social
    // login ends with an Authenticated state and a stored session.
    suspend fun executeSocialLogin(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String,
        email: String
    ): Either<Failure, Success> {
        val result = executeLoginB2C(provider, source, code)
        // A login Failure passes through unchanged; on success the whole result Either, not the
        // unwrapped token, goes to saveLoginToken, which folds it again and so takes its Right
        // branch.
        return result.asyncFold(
            {
                Either.Left(it)
            }, {
                saveLoginToken(result, provider, source, UserType.REGISTERED)
            }
        )
    }

    // Order matters: the Authenticated state is saved and published first, then the session is
    // written. If the session step fails, Left is returned but the state has already changed. The
    // claims are built from the provider, source and userType given here.
    internal suspend fun saveLoginToken(
        result: Either<Failure, OAuthToken>,
        provider: OAuthProvider,
        source: OAuthSource,
        userType: UserType
    ): Either<Failure, Success> = result.asyncFold(
        {
            Either.Left(it)
        }, { token ->
            val authenticatedState = AuthState.Authenticated(SdkToken(token, SdkTokenClaims(provider, source, userType)), null)
            saveAuthStateUseCase(authenticatedState)
            authStateFlow.update { authenticatedState }
            // A missing refresh token is replaced by the access token before the session stores
            // it. For example, accessToken "a" with refreshToken null gives the session
            // refreshToken "a", while the saved AuthState keeps the original token. Any session
            // value is collapsed to Success.
            setSessionWithToken(token.copy(refreshToken = token.refreshToken ?: token.accessToken), provider).fold(
                { Either.Left(it) },
                { Either.Right(Success) }
            )
        }
    )

    // Stores the token in the current session or creates a new session for it
    internal suspend fun setSessionWithToken(
        token: OAuthToken,
        provider: OAuthProvider
    ): Either<Failure, Any?> = getSessionUseCase.execute().asyncFold(
        {
            // A failed session lookup is not returned as an error: its Failure goes to
            // createSessionLambda together with the token and provider.
            createSessionLambda(token, provider, it)
        }, { session ->
            replaceSessionLambda(token, provider, session)
        }
    )

    // Once the replacement succeeds, returns the session that was passed in rather than a value
    // from the use case.
    internal suspend fun replaceSession(session: OAuthSession): Either<Failure, OAuthSession> =
        replaceSessionUseCase.execute(session).fold(
            { Either.Left(it) },
            { Either.Right(session) }
        )

    suspend fun updateUserAccountData(
        sourceAccount: AccountData,
        targetAccount: AccountData
    ): Either<Failure, Success> = updateAccountUseCase.execute(sourceAccount, targetAccount).fold(
        { Either.Left(it) },
        { Either.Right(it) }
    )

    // A refreshed token is run through saveLoginToken with claims built from these arguments, so
    // the stored AuthState, the flow and the session are updated before Right(token) is returned.
    suspend fun refreshTokenB2C(
        oauthProvider: OAuthProvider,
        oAuthSource: OAuthSource,
        userType: UserType,
        refreshToken: String,
    ): Either<Failure, OAuthToken> = refreshTokenUseCase(
        RefreshTokenUseCaseParam(
            oauthProvider,
            oAuthSource,
            userType,
            refreshToken
        )
    ).asyncFold({
        Either.Left(it)
    }, { token ->
        saveLoginToken(Either.Right(token), oauthProvider, oAuthSource, userType)
        Either.Right(token)
    })

    // Forwards the caller's callbacks to the Google logout use case; authStateFlow is left as it
    // is.
    fun executeLogoutFromGoogle(
        onCompleteListener: () -> Unit,
        onFailureListener: () -> Unit
    ) = socialLogOutFromGoogleUseCase(onCompleteListener, onFailureListener)

    // The three caller-supplied lambdas go unchanged to the Google login use case; no auth state
    // or session is written here.
    fun executeSignInWithGoogle(
        getLastSignedInAccount: () -> GoogleSignInAccount?,
        launchSignInIntent: () -> Unit,
        onAccessTokenAvailable: (GoogleSignInAccount) -> Unit
    ) = socialLoginWithGoogleUseCase.execute(
        getLastSignedInAccount,
        launchSignInIntent,
        onAccessTokenAvailable
    )

    // Merges a device id and/or a data map into the current session through
    // mergeSessionStatesLambda. Unlike setSessionWithToken, a missing session is returned as Left
    // and no new session is created.
    private suspend fun saveSessionData(
        deviceId: String?,
        map: HashMap<String, String>?
    ): Either<Failure, OAuthSession> =
        getSessionUseCase.execute()
            .asyncFold({
                Either.Left(it)
            }, { session ->
                mergeSessionStatesLambda(session, deviceId, map)
            }
            )

    // Passes a null deviceId, so only the map takes part in the merge.
    suspend fun setDataToSession(data: HashMap<String, String>): Either<Failure, OAuthSession> =
        saveSessionData(null, data)

    // The device id is stored through its own use case before the merge, so it is kept even when
    // no session exists and the merge returns Left.
    suspend fun setDeviceIdToSession(deviceId: String): Either<Failure, OAuthSession> {
        setDeviceIdUseCase.execute(deviceId)
        return saveSessionData(deviceId, null)
    }

    // Resolves the account from the user name, then asks for the activation email with its
    // accountId, its userType and the "redirectUrl" metadata value read from the context. A
    // Failure from either step is returned as Left, and any success becomes Success.
    suspend fun executeSendVerificationEmail(
        userName: String,
        context: Context,
    ): Either<Failure, Success> {
        userName.isBlank()
        return checkAccountMappings(userName).asyncFold(
            {
                Either.Left(it)
            }, { accountMapping ->
                sendActivationEmailAgainUseCase.execute(accountMapping.accountId, accountMapping.userType, context.getMetadataParamString("redirectUrl"))
                    .fold({ Either.Left(it) }, { Either.Right(Success) })
            }
        )
    }

    // Resolves the account the same way, then hands the context and the mapping to
    // remindPasswordLambda.
    suspend fun executeRemindPassword(userName: String, context: Context): Either<Failure, Success> {
        userName.isBlank()
        return checkAccountMappings(userName).asyncFold(
            {
                Either.Left(it)
            }, { accountMapping ->
                remindPasswordLambda(context, accountMapping)
            }
        )
    }

    // Provider defaults to RM and the social token to null, so callers passing only a user name
    // get an RM lookup. The account type is fetched first, and only on Right are the provider,
    // token, this manager and the type passed on. The qualified name selects the top-level
    // checkAccountMappings in app.auth.coroutines, not this member of the same name.
    suspend fun checkAccountMappings(
        userName: String,
        oauthProvider: OAuthProvider = OAuthProvider.RM,
        socialToken: String? = null
    ): Either<Failure, AccountMapping> =
        getAccountTypeUseCase.execute(userName)
            .asyncFold({ failure ->
                Either.Left(failure)
            }, { accountType ->
                app.auth.coroutines.checkAccountMappings(oauthProvider, socialToken, this, accountType)
            })

    // Passes RM explicitly; the password is used only after a mapping is found, through
    // loginWithAccountMapping.
    suspend fun executeLoginUsernamePassword(
        userName: String,
        password: String,
    ): Either<Failure, Success> {
        userName.isBlank()
        password.isBlank()
        return checkAccountMappings(userName, OAuthProvider.RM)
            .asyncFold(
                {
                    Either.Left(it)
                }, { accountMapping ->
                    loginWithAccountMapping(password, accountMapping)
                }
            )
    }

    // The use case result is folded into an Either and returned; registration here does not save
    // an AuthState or a session.
    suspend fun executeRegisterUserNamePassword(
        userName: String,
        password: String,
        birthDateTime: String,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success> {
        userName.isBlank()
        password.isBlank()
        return registerUsernamePasswordUseCase.execute(
            userName,
            password,
            birthDateTime,
            UserType.REGISTERED,
            desiredUserType,
            desiredTier
        ).fold(
            { Either.Left(it) },
            { Either.Right(it) }
        )
    }

    // Passes the id and verification hash straight to the use case and folds its result into an
    // Either.
    suspend fun activateAccount(accountId: String, verificationHash: String): Either<Failure, Success> =
        activateAccountUseCase.execute(accountId, verificationHash).fold(
            { Either.Left(it) },
            { Either.Right(it) }
        )

    /**
     * Add social details to an existing account
     * @param accountId - the id of the existing account
     * @param socialToken - the token obtained from the provider login
     */
    suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        socialToken: String
    ): Either<Failure, Success> =
        addSocialDetailsToExistingAccountUseCase.execute(accountId, socialToken).fold(
            { Either.Left(it) },
            { Either.Right(it) }
        )

    /**
     * Registers using a person's social profile.
     * @param userName - the user name of the user registering
     * @param birthDateTime - the user's birth date
     * @param provider - the OAuthProvider of the social profile
     * @param socialId - the id obtained from the provider
     * @param desiredUserType - the desired user type of the registered account
     * @param desiredTier - the desired tier type of the registered account
     */
    suspend fun executeRegisterFromSocial(
        userName: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        desiredUserType: UserType,
        desiredTier: TierType
    ): Either<Failure, Success> {
        userName.isBlank()
        socialId.isBlank()
        // Like the username registration, this leaves authStateFlow and the session unchanged.
        return registerUserFromSocialUseCase.execute(
            userName,
            birthDateTime,
            provider,
            socialId,
            desiredUserType,
            desiredTier
        ).fold(
            { Either.Left(it) },
            { Either.Right(it) }
        )
    }

    // All three values go to the use case in this order, and its result is folded into an Either
    // with the same sides.
    suspend fun executeChangeAccountPassword(
        accountId: String,
        newPassword: String,
        verificationHash: String,
    ): Either<Failure, Success> {
        accountId.isBlank()
        newPassword.isBlank()
        return changeAccountPasswordUseCase.execute(accountId, newPassword, verificationHash).fold(
            { failure -> Either.Left(failure) },
            { success -> Either.Right(success) }
        )
    }

    // The email is used as the user name for an RM mapping lookup; deleteAccountLambda runs only
    // when the lookup succeeds, and authStateFlow is not changed here.
    suspend fun deleteAccount(
        email: String
    ): Either<Failure, Success> = checkAccountMappings(email).asyncFold(
        {
            Either.Left(it)
        }, { accountMapping ->
            deleteAccountLambda(accountMapping)
        }
    )
}
