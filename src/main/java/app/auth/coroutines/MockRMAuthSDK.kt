/*
 * Implements RMAuthSDK with fixed in-memory answers: most calls return Either.Right(Success), the
 * one OAuthToken, or the one OAuthSession, and never use their arguments. The token is built once
 * per instance. sdkToken and session are derived from it, so every returned token, session and
 * auth state carries the same values. State shared across calls lives in SdkMockUtils. A
 * successful username/password login records the username there, getCurrentUserAccountData reads
 * it back, and password registration adds to the registered-user list there. Only a few methods
 * can fail, and only on specific inputs: an empty code, an empty accountId, an empty username, or
 * one of two fixed usernames.
 */
package app.auth.coroutines

import android.content.Context
import android.net.Uri
import com.lorneza.sdk.auth.RMAuthSDK
import com.lorneza.sdk.auth.RMAuthWebLoginProperties
import com.lorneza.sdk.auth.domain.model.account.Account
import com.lorneza.sdk.auth.domain.model.account.AccountData
import com.lorneza.sdk.auth.domain.model.account.AccountMapping
import com.lorneza.sdk.auth.domain.model.account.TierType
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.model.auth.SdkToken
import com.lorneza.sdk.auth.domain.model.auth.SdkTokenClaims
import com.lorneza.sdk.auth.domain.model.auth.SessionMetaInformation
import com.lorneza.sdk.auth.utils.SdkMockUtils
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.data.network.response.ErrorResponse
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import com.lorneza.sdk.core.domain.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MockRMAuthSDK : RMAuthSDK() {

    override val authActivity: String = ""

    /**
     * Created once per instance and returned as-is by executeLoginB2B and executeLoginB2C.
     * sdkToken and session read its fields, so it must stay declared above them: Kotlin runs
     * property initializers in declaration order.
     */
    private val oauthToken = OAuthToken(
        "eyJ0eXAiOiJKV1QiLCJhbGciOiJSUzI1NiIsIng1dCI6Imwzc1EtNTBjQ0g0eEJWWkxIVEd3blNSNzY4MCIsImtpZCI6Imwzc1EtNTBjQ0g0eEJWWkxIVEd3blNSNzY4MCJ9.eyJhdWQiOiJhNGMzZDg5ZC1hYTRkLTRkNTItOTY1ZC0yMDYwNzdlZjVjMTEiLCJpc3MiOiJodHRwczovL3N0cy53aW5kb3dzLm5ldC82MGYxZTBlNS05NDNlLTRkZjAtYmJmMC0wMzI5M2VkNDc4NmIvIiwiaWF0IjoxNjM0MTk3NTYxLCJuYmYiOjE2MzQxOTc1NjEsImV4cCI6MTYzNDIwMTQ2MSwiYWlvIjoiRTJaZ1lQRE5YbEZ4dHBXMXlETG9yNlB4NlZ1bkFBPT0iLCJhcHBpZCI6IjBlOGMzNjcyLWJiOWUtNDc1Ni1hNGNjLTFhMGQzZTkwZjRlMCIsImFwcGlkYWNyIjoiMSIsImlkcCI6Imh0dHBzOi8vc3RzLndpbmRvd3MubmV0LzYwZjFlMGU1LTk0M2UtNGRmMC1iYmYwLTAzMjkzZWQ0Nzg2Yi8iLCJvaWQiOiJmN2YzOTA2OC04MTg4LTRhNzQtYjlhNi0xOTI3NTcwNGJjMzkiLCJyaCI6IjAuQVFzQTVlRHhZRDZVOEUyNzhBTXBQdFI0YTNJMmpBNmV1MVpIcE13YURUNlE5T0FMQUFBLiIsInN1YiI6ImY3ZjM5MDY4LTgxODgtNGE3NC1iOWE2LTE5Mjc1NzA0YmMzOSIsInRpZCI6IjYwZjFlMGU1LTk0M2UtNGRmMC1iYmYwLTAzMjkzZWQ0Nzg2YiIsInV0aSI6InBzR2ozZ0xiVEVLVTlscmRkUVFxQUEiLCJ2ZXIiOiIxLjAifQ.KXLO0fzWGrG8v_qDWVeMnhPysN78SYzPCVYvV3K7pjMSIPrqRm_Wma31eoZH4xsQ5mPoV3YidS-6y6UTPX1VS7IwjrJp4DWtZ_Q7rpCImbmpkdZW96RdHI7FN7_EgQMZwxkkVMzoZH2KaQlFM9c5xChch06VQEnzzPs2rS2k8ITHUAsxSi_PRDx6FlTZtkLlU9lZ-9vgAGV5ZA9maY91csTiA6sl4ryMRBujvFcRm9U5f6iqmXiu7_Ebhh1oEX9cnAzne8MQOB2X2ss0JbQdlM5WSooXX0KRIGcXrpTfUvSfDIrSwN-lWsb-qf56vIQxbLYorzxOSWUoW_7A3UEnwg",
        "Bearer",
        "eyJ0eXAiOiJKV1QiLCJhbGciOiJSUzI1NiIsIng1dCI6Ik1yNS1BVWliZkJpaTdOZDFqQmViYXhib1hXMCIsImtpZCI6Ik1yNS1BVWliZkJpaTdOZDFqQmViYXhib1hXMCJ9.eyJhdWQiOiJodHRwczovL2V4dGVuc2lvbnMuY3BpbS53aW5kb3dzLm5ldCIsImlzcyI6Imh0dHBzOi8vc3RzLndpbmRvd3MubmV0LzYwZjFlMGU1LTk0M2UtNGRmMC1iYmYwLTAzMjkzZWQ0Nzg2Yi8iLCJpYXQiOjE2Mzk1NTU3ODQsIm5iZiI6MTYzOTU1NTc4NCwiZXhwIjoxNjM5NTU5Njg0LCJhaW8iOiJFMlpnWVBCcjNyYlJNSHIyY2VFU24rdUpMRzluQVFBPSIsImFwcGlkIjoiN2YyM2ZmYjQtNzg0MS00YWNiLWE3ZGQtZDJmZWM5YTA4ZjdmIiwiYXBwaWRhY3IiOiIxIiwiaWRwIjoiaHR0cHM6Ly9zdHMud2luZG93cy5uZXQvNjBmMWUwZTUtOTQzZS00ZGYwLWJiZjAtMDMyOTNlZDQ3ODZiLyIsIm9pZCI6ImM0ZjFkMzhjLTExMTUtNDdiNy04MWMzLTFiMWUxYWVlMjY1NiIsInJoIjoiMC5BUXNBNWVEeFlENlU4RTI3OEFNcFB0UjRhN1RfSTM5QmVNdEtwOTNTX3NtZ2ozOExBQUEuIiwic3ViIjoiYzRmMWQzOGMtMTExNS00N2I3LTgxYzMtMWIxZTFhZWUyNjU2IiwidGlkIjoiNjBmMWUwZTUtOTQzZS00ZGYwLWJiZjAtMDMyOTNlZDQ3ODZiIiwidXRpIjoiX3RPQ1ROdS16RVdMbGlCSm1fb21BQSIsInZlciI6IjEuMCJ9.Mb6SBu8_Fxh4y93jx8ZIcw5WgjPD78caz1q15wgb--bLV0Rz4nw7Qd4JYfYlSQUV7l8cSZwKi_ILN9MA-OD2cZvACXbp5g61Krb2a3xhTtvfi_FwQqc_qUX6H2-KCAw-qcvor9wKVws6ljxTZ6AgGmj7-YVmw50nEHLv9hoN_MD2jqmMtF3DRL3XaaFEwUcuu1jfkOSRJQrSsGEogOb8YllVJ6rKTwHSG5TXEAJ43LQIyj6AsQBOgyPCu328eJkvwXttquPoUmgYtJpZRpC9UnxgbKxxlSEfU3ZyCCiBcnsIdbDPWomxB4RU736FAhSLKiMfCykf4T-mooIpBKb2OA",
        "eyJ0eXAiOiJKV1QiLCJhbGciOiJSUzI1NiIsIng1dCI6Imwzc1EtNTBjQ0g0eEJWWkxIVEd3blNSNzY4MCIsImtpZCI6Imwzc1EtNTBjQ0g0eEJWWkxIVEd3blNSNzY4MCJ9.eyJhdWQiOiJhNGMzZDg5ZC1hYTRkLTRkNTItOTY1ZC0yMDYwNzdlZjVjMTEiLCJpc3MiOiJodHRwczovL3N0cy53aW5kb3dzLm5ldC82MGYxZTBlNS05NDNlLTRkZjAtYmJmMC0wMzI5M2VkNDc4NmIvIiwiaWF0IjoxNjM3NzcwMjkzLCJuYmYiOjE2Mzc3NzAyOTMsImV4cCI6MTYzNzc3NDE5MywiYWlvIjoiRTJaZ1lJajc5dXFmdzNrMlZ4bGg4MzJMQlhZb0F3QT0iLCJhcHBpZCI6IjdmMjNmZmI0LTc4NDEtNGFjYi1hN2RkLWQyZmVjOWEwOGY3ZiIsImFwcGlkYWNyIjoiMSIsImlkcCI6Imh0dHBzOi8vc3RzLndpbmRvd3MubmV0LzYwZjFlMGU1LTk0M2UtNGRmMC1iYmYwLTAzMjkzZWQ0Nzg2Yi8iLCJvaWQiOiJjNGYxZDM4Yy0xMTE1LTQ3YjctODFjMy0xYjFlMWFlZTI2NTYiLCJyaCI6IjAuQVFzQTVlRHhZRDZVOEUyNzhBTXBQdFI0YTdUX0kzOUJlTXRLcDkzU19zbWdqMzhMQUFBLiIsInN1YiI6ImM0ZjFkMzhjLTExMTUtNDdiNy04MWMzLTFiMWUxYWVlMjY1NiIsInRpZCI6IjYwZjFlMGU1LTk0M2UtNGRmMC1iYmYwLTAzMjkzZWQ0Nzg2YiIsInV0aSI6ImQwcEZGYzFTSzAtcndHd2ZZWTZVQUEiLCJ2ZXIiOiIxLjAifQ.II_eUbmVZXLDBe2BAP84ydWeLWEbn2CvkJvDTVlMLG6SKpi30ntQ-A9qvh2j4W64da9hNJ_TMmAadTxmRn51NsApD-gVm2sAjJ_lBrGJ3gBc5S0qVEQkQJxOPKBWLfTmBvtQgvPon9w55nOFfbQaw8yWRX6GpnUQV4lwwxmxvPWJY2wwp2wSlsCpL8eZ7PBGspHaDh1_iuWpP-woLaKAPw_rH4vhMy-mtp03MOfU79DzulZUNi7Pww_r4JWsup7E0q-DIzYYhQQLK78HlK-Q3xPRdn_PjShf0v1IjhCNZR4YyDoESIOEGb0JckNNjS7uQL4O66wVoWkGoUeYQFYEUw",
        3599
    )

    /**
     * The claims fix provider RM, source AND and user type REGISTERED. session copies its provider
     * from these claims, so the two always agree.
     */
    private var sdkToken: SdkToken =
        SdkToken(oauthToken, SdkTokenClaims(OAuthProvider.RM, OAuthSource.AND, UserType.REGISTERED))

    /**
     * The same instance is returned by setDataToSession, setDeviceIdToSession and both auth-state
     * properties. Its meta information copies the access token, the refresh token and the
     * expiration string from oauthToken, and its state is OPEN.
     */
    private val session = OAuthSession(
        null,
        null,
        null,
        SessionMetaInformation(
            oauthToken.accessToken,
            oauthToken.refreshToken,
            oauthToken.expirationTimeStr(),
            sdkToken.claims.oauthProvider,
            null,
            OAuthSessionState.OPEN
        )
    )

    /**
     * Returns success at once. lan and properties are not read, and transform is never called.
     */
    override fun executeLoginFromWeb(
        lan: String,
        properties: RMAuthWebLoginProperties?,
        transform: (Uri) -> Uri
    ): Either<NetworkFailure, Success> = Either.Right(Success)

    /**
     * Always returns the same oauthToken instance, so repeated logins yield the same token.
     */
    override suspend fun executeLoginB2B(): Either<NetworkFailure, OAuthToken> =
        Either.Right(oauthToken)

    /**
     * provider, source and code are ignored, so even an empty code succeeds here, unlike
     * executeSocialLogin.
     */
    override suspend fun executeLoginB2C(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String
    ): Either<NetworkFailure, OAuthToken> = Either.Right(oauthToken)

    /**
     * Returns a constant string on every call.
     */
    override suspend fun executeLoginB2CAuthorization(): Either<NetworkFailure, String> =
        Either.Right(
            "lNSNzY4MCIsImtpZCI6Imwzc1EtNTBjQ0g0eEJWWkxIVEd3blNSNzY4MCJ9.eyJhdWQiOiJhNGMzZDg5ZC1hYTRkLTRkNTItOTY1ZC0yMDYwNzdlZjVjMTEiLCJpc3MiOiJodHRwczovL3N0cy53aW5kb3dzLm5ldC82MGYxZTBlNS05NDNlLTRk"
        )

    override suspend fun executeLoginUsernamePassword(
        username: String,
        password: String
    ): Either<Failure, Success> {
        // The outcome follows SdkMockUtils.getUserAccountDataMock(username). On Left, the failure
        // is passed on unchanged and mockLoginUsername keeps its old value. On Right, the account
        // itself is discarded. The password is never checked.
        return SdkMockUtils.getUserAccountDataMock(username)
            .fold({ Either.Left(it) }) {
                // Remember who logged in so getCurrentUserAccountData returns the same mock account
                SdkMockUtils.mockLoginUsername = username
                Either.Right(Success)
            }
    }

    /**
     * Does nothing. authState still reports Authenticated after logout, and mockLoginUsername is
     * not cleared.
     */
    override suspend fun executeLogout() = Unit

    override suspend fun executeSocialLogin(
        provider: OAuthProvider,
        source: OAuthSource,
        code: String,
        email: String
    ): Either<NetworkFailure, Success> =
        if (code.isEmpty()) {
            // An empty code is the only failing input. Provider, source and email are
            // ignored.
            Either.Left(NetworkFailure.NotFound(ErrorResponse()))
        } else {
            Either.Right(Success)
        }

    /**
     * Succeeds for any accountId and verificationHash, including empty ones.
     */
    override suspend fun activateAccount(
        accountId: String,
        verificationHash: String
    ): Either<NetworkFailure, Success> = Either.Right(Success)

    override suspend fun addSocialDetailsToExistingAccount(
        accountId: String,
        userToken: String
    ): Either<NetworkFailure, Success> = Either.Right(Success)

    /**
     * Echoes userName back with the id "mockId" and MEMBER type, whichever provider or
     * userToken is given.
     */
    override suspend fun checkAccountMapping(
        userName: String,
        provider: OAuthProvider,
        userToken: String?
    ): Either<NetworkFailure, AccountMapping> =
        Either.Right(AccountMapping("mockId", userName, null, UserType.MEMBER.toTypeString()))

    /**
     * Always succeeds. The email is neither removed from SdkMockUtils.mockRegisteredUsers nor
     * cleared from mockLoginUsername, so getCurrentUserAccountData is unaffected.
     */
    override suspend fun deleteAccount(email: String): Either<NetworkFailure, Success> =
        Either.Right(Success)

    /**
     * Unlike executeRegisterUserNamePassword, this records nothing in SdkMockUtils, so the
     * username is not added to mockRegisteredUsers.
     */
    override suspend fun executeRegisterFromSocial(
        username: String,
        birthDateTime: String,
        provider: OAuthProvider,
        socialId: String,
        userType: UserType,
        tierType: TierType
    ): Either<NetworkFailure, Success> =
        Either.Right(Success)


    override suspend fun executeRegisterUserNamePassword(
        username: String,
        password: String,
        birthDateTime: String,
        userType: UserType,
        tierType: TierType
    ): Either<NetworkFailure, Success> {
        // Only the username is recorded. Password, birth date, user type and tier are dropped.
        // Whether a repeated username is stored twice depends on the collection type in
        // SdkMockUtils.
        SdkMockUtils.mockRegisteredUsers.add(username)
        return Either.Right(Success)
    }

    override suspend fun executeChangeAccountPassword(
        accountId: String,
        newPassword: String,
        verificationHash: String
    ): Either<NetworkFailure, Success> =
        if (accountId.isEmpty()) {
            // An empty accountId is the only failure, reported as ServiceUnavailable. The new
            // password and the verification hash are ignored.
            Either.Left(NetworkFailure.ServiceUnavailable(ErrorResponse()))
        } else {
            Either.Right(Success)
        }

    override suspend fun executeRemindPassword(
        username: String,
        context: Context
    ): Either<NetworkFailure, Success> {

        // This check runs before the not-found check, so this username yields ServiceUnavailable
        // and never NotFound. The context argument is not used.
        if (username == "server-error@mail.example")
            return Either.Left(NetworkFailure.ServiceUnavailable(ErrorResponse()))

        // For example, "" gives NotFound, the second fixed username gives NotFound, and any other
        // non-empty name gives Success.
        return if (username.isEmpty() || username == "not-found-email@mail.example") {
            Either.Left(NetworkFailure.NotFound(ErrorResponse()))
        } else {
            Either.Right(Success)
        }
    }

    override suspend fun executeSendVerificationEmail(
        username: String,
        context: Context
    ): Either<NetworkFailure, Success> {

        // An empty username fails with ServiceUnavailable here, whereas executeRemindPassword
        // reports the same input as NotFound.
        return if (username.isEmpty()) {
            Either.Left(NetworkFailure.ServiceUnavailable(ErrorResponse()))
        } else {
            Either.Right(Success)
        }
    }

    /**
     * Nothing is stored, so getCurrentUserAccountData returns the same data before and after this
     * call.
     */
    override suspend fun updateUserAccountData(
        currentAccountData: AccountData,
        updatedAccountData: AccountData
    ): Either<NetworkFailure, Success> =
        Either.Right(Success)

    /**
     * attributesToMerge is not applied. The unchanged shared session is returned.
     */
    override suspend fun setDataToSession(
        attributesToMerge: HashMap<String, String>
    ): Either<NetworkFailure, OAuthSession> =
        Either.Right(session)

    override suspend fun setDeviceIdToSession(
        deviceId: String
    ): Either<NetworkFailure, OAuthSession> =
        Either.Right(session)

    /**
     * Builds a new Authenticated wrapper on every read, but always around the same sdkToken and
     * session, so the state never becomes unauthenticated.
     */
    override val authState: AuthState
        get() = AuthState.Authenticated(sdkToken, session)

    /**
     * Each access creates a new MutableStateFlow holding Authenticated. A collector sees only that
     * single value, and no later change is ever emitted through it.
     */
    override val authStateChanges: StateFlow<AuthState>
        get() = MutableStateFlow(AuthState.Authenticated(sdkToken, session))

    /**
     * Looks up the account for the username saved by the last successful
     * executeLoginUsernamePassword. Before any such login, it uses whatever mockLoginUsername
     * initially holds in SdkMockUtils.
     */
    override suspend fun getCurrentUserAccountData(): Either<Failure, Account> =
        SdkMockUtils.getUserAccountDataMock(SdkMockUtils.mockLoginUsername)

    /**
     * Does nothing and reports no result, since it returns Unit.
     */
    override fun executeLogin() {}

    /**
     * Does nothing. The auth state is not switched to a guest state.
     */
    override fun executeLoginAsGuest() {}

}
