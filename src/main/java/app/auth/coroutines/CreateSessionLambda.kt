/*
 * Resolves a failed session lookup into an Either result. A NotFound failure causes a fresh
 * session to be created from the token and provider, and any other failure comes back as Left.
 * Callers receive Right(true) when creation succeeds, or the creation failure as Left.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.model.auth.SessionMetaInformation
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.data.network.fold
import com.lorneza.sdk.core.domain.Failure
import com.lorneza.sdk.core.domain.NetworkFailure
import timber.log.Timber

/**
 * Handles a failed session lookup: a missing session is created from [token] and [provider],
 * any other failure is passed on.
 */
internal suspend inline fun AuthManager.createSessionLambda(
    token: OAuthToken,
    provider: OAuthProvider,
    it: Failure
) =
    if (it is NetworkFailure.NotFound) {
    Timber.d("[AuthManager] Session cannot be found and will be created")
    // The shared, web, mobile and per-key state maps all start empty. A missing refresh token or
    // expiration string is stored as an empty string. The session as a whole starts OPEN.
    val session = OAuthSession(
        sharedData = hashMapOf(),
        webData = hashMapOf(),
        mobileData = hashMapOf(),
        metaInformation = SessionMetaInformation(
            accessToken = token.accessToken,
            refreshToken = token.refreshToken.orEmpty(),
            expireDateTime = token.expirationTimeStr().orEmpty(),
            oauthProvider = provider,
            states = hashMapOf(),
            OAuthSessionState.OPEN
        )
    )
    // The success value from createSessionUseCase is discarded, so success only ever yields true.
    createSessionUseCase.execute(session).fold(
        { failure -> Either.Left(failure) },
        { Either.Right(true) }
    )
}
else {
    // Failures other than NotFound are not retried here.
    Timber.d("[AuthManager] Error produced when retrieved session", it)
    Either.Left(it)
}
