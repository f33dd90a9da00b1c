/*
 * Replaces a stored session's credentials with those from a new token and provider. The existing
 * data maps and per-key states are kept, and the session is stored as OPEN through replaceSession.
 */
package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthSession
import com.lorneza.sdk.auth.domain.model.auth.OAuthSessionState
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.auth.domain.model.auth.SessionMetaInformation
import com.lorneza.sdk.core.data.network.Either
import com.lorneza.sdk.core.domain.Failure

/**
 * Replaces the existing [session] with a copy that carries [token] and [provider] and is marked open.
 */
internal suspend inline fun AuthManager.replaceSessionLambda(
    token: OAuthToken,
    provider: OAuthProvider,
    session: OAuthSession
): Either<Failure, OAuthSession> {
    // Null data maps become empty ones, so the stored session always has all three.
    val sharedData = session.sharedData ?: hashMapOf()
    val webData = session.webData ?: hashMapOf()
    val mobileData = session.mobileData ?: hashMapOf()

    // A null refresh token or expiration string becomes an empty string. The states come from the
    // old meta information, or are empty if that or its states is null.
    val metaInformation = SessionMetaInformation(
        accessToken = token.accessToken,
        refreshToken = token.refreshToken.orEmpty(),
        expireDateTime = token.expirationTimeStr().orEmpty(),
        oauthProvider = provider,
        states = session.metaInformation?.states ?: hashMapOf(),
        OAuthSessionState.OPEN
    )

    val newSession = OAuthSession(
        sharedData = sharedData,
        webData = webData,
        mobileData = mobileData,
        metaInformation = metaInformation
    )

    // The replaceSession result, success or failure, is returned as is.
    return replaceSession(newSession)
}
