package app.auth.coroutines

import com.lorneza.sdk.auth.AuthManager
import com.lorneza.sdk.auth.domain.model.auth.OAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken

/**
 * Passes token and provider straight to setSessionWithToken.
 */
internal suspend inline fun AuthManager.setSessionWithTokenContinuation(
    token: OAuthToken,
    provider: OAuthProvider
) = setSessionWithToken(token, provider)
