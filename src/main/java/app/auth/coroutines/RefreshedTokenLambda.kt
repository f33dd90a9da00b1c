/*
 * Suspend lambda run with a freshly issued OAuthToken. It fills a missing refresh token from the
 * captured fallback and records an authenticated state through saveAuthStateUseCase and
 * authStateFlow. It then awaits setSessionWithToken and folds the Either that comes back. invoke
 * uses create to make a new instance holding the token and starts it. label is 0 before the
 * session call and 1 after resuming from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.auth.AuthState
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSource
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.model.auth.SdkToken
import com.lorneza.sdk.auth.domain.model.auth.SdkTokenClaims
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class RefreshedTokenLambda(
    val fallbackRefreshToken: String,
    val provider: OAuthProvider,
    val source: OAuthSource,
    val userType: UserType,
    val authManager: AuthManager,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {

    /**
     * Starts as the OAuthToken passed to invoke. From label 1 on, it holds the copy with the
     * resolved refresh token.
     */
    var token: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RefreshedTokenLambda(
            fallbackRefreshToken,
            provider,
            source,
            userType,
            authManager,
            completion as Continuation<Any?>
        ).also { it.token = value } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as Continuation<*>
        ) as RefreshedTokenLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var currentResult: Any? = result.getOrNull()
        val oAuthToken = when (label) {
            0 -> {
                result.throwOnFailure()
                val originalToken = token as OAuthToken
                // Example: a token with refreshToken null and a fallback of "r1" yields a copy
                // whose refreshToken is "r1". A non-null refreshToken is kept as is.
                val resolvedRefreshToken =
                    originalToken.refreshToken
                        ?: fallbackRefreshToken
                val resolvedToken = originalToken.copy(refreshToken = resolvedRefreshToken)
                val sdkToken = SdkToken(
                    oauthToken = resolvedToken,
                    claims = SdkTokenClaims(provider, source, userType)
                )
                // The session is left null here; setSessionWithToken is called afterwards.
                val authenticatedState = AuthState.Authenticated(
                    token = sdkToken,
                    session = null
                )
                authManager.saveAuthStateUseCase(authenticatedState)

                val flow = authManager.authStateFlow
                // Compare-and-set retry loop. If another writer changes the flow between the read
                // and the set, the loop reads again, so it ends with authenticatedState as the
                // value.
                while (true) {
                    val currentValue = flow.value
                    if (flow.compareAndSet(currentValue, authenticatedState)) break
                }
                // Must be stored before the call that may suspend, because branch 1 reads the
                // token back from this field.
                token = resolvedToken
                label = 1
                currentResult = (AuthManager::setSessionWithToken as (AuthManager, OAuthToken, OAuthProvider, Continuation<Any?>) -> Any?)(
                    authManager,
                    resolvedToken,
                    provider,
                    this
                )
                if (currentResult === coroutine_suspended) return coroutine_suspended
                resolvedToken
            }

            1 -> {
                result.throwOnFailure()
                token as OAuthToken
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Both branches reach here with currentResult holding setSessionWithToken's Either. fold
        // applies ResultMapper(3) or a SessionTokenFoldLambda built with the resolved token.
        return (currentResult as Either<*, *>).fold(ResultMapper(3), SessionTokenFoldLambda(oAuthToken, 0))
    }
}
