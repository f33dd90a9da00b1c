/*
 * Suspend lambda given a social login OAuthToken. It records an authenticated state built from the
 * unchanged token. It then awaits setSessionWithToken with a copy whose missing refresh token is
 * filled with the access token, and folds the returned Either through ResultMapper(4) and
 * ResultMapper(5). create copies the captured provider, source, user type and manager into a new
 * instance with the token set. invoke starts it, with label 0 for the first run and 1 for the
 * resumption after the session call.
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

internal class SocialTokenSessionLambda(
    val provider: OAuthProvider,
    val source: OAuthSource,
    val userType: UserType,
    val authManager: AuthManager,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Set by create and read only in branch 0, so it is not updated before suspending.
     */
    var token: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SocialTokenSessionLambda(
            provider,
            source,
            userType,
            authManager,
            completion as Continuation<Any?>
        ).also { it.token = value } as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as SocialTokenSessionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        var currentResult: Any? = result.getOrNull()
        when (label) {
            0 -> {
                result.throwOnFailure()
                val originalToken = token as OAuthToken
                val sdkToken = SdkToken(
                    oauthToken = originalToken,
                    claims = SdkTokenClaims(provider, source, userType)
                )
                val authenticatedState = AuthState.Authenticated(token = sdkToken, session = null)
                // The saved state holds the original token, whose refreshToken may still be null.
                // Only the copy sent to setSessionWithToken gets the fallback.
                authManager.saveAuthStateUseCase(authenticatedState)

                val flow = authManager.authStateFlow
                // Retries compareAndSet with a fresh read until it succeeds, so the flow ends
                // holding authenticatedState even if another writer changes it in the meantime.
                while (true) {
                    val currentValue = flow.value
                    if (flow.compareAndSet(currentValue, authenticatedState)) break
                }
                // Example: refreshToken null and accessToken "a1" give a copy with refreshToken
                // "a1". A refresh token that is present is kept.
                val currentToken = originalToken.copy(
                    refreshToken = originalToken.refreshToken
                        ?: originalToken.accessToken
                )

                label = 1
                currentResult = (AuthManager::setSessionWithToken as (AuthManager, OAuthToken, OAuthProvider, Continuation<Any?>) -> Any?)(authManager, currentToken, provider, this)
                if (currentResult === coroutine_suspended) return coroutine_suspended
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return (currentResult as Either<*, *>).fold(ResultMapper(4), ResultMapper(5))
    }
}
