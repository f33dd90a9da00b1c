package app.auth.coroutines

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.core.data.network.Either

/**
 * Right side of the session update after a token refresh: whatever the session call returned, the
 * caller gets the refreshed [token] as Right. The kind only tells the fold lambdas apart.
 */
class SessionTokenFoldLambda(private val token: OAuthToken, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Either.Right(token)
}
