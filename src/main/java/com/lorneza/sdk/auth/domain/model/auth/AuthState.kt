/*
 * Models the login state: Authenticated always carries a token, while Unauthenticated only records
 * whether the user is a guest. For an Unauthenticated state, isGuest makes exactly one of the
 * guest and unauthenticated flags true.
 */
package com.lorneza.sdk.auth.domain.model.auth

import kotlinx.serialization.Serializable

@Serializable
public sealed class AuthState {
    public abstract val token: SdkToken?
    public abstract val session: OAuthSession?

    public val isAuthenticated: Boolean
        get() = this is Authenticated

    public val isAuthenticatedAsGuest: Boolean
        get() = this is Unauthenticated && isGuest

    public val isUnauthenticated: Boolean
        get() = this is Unauthenticated && !isGuest

    // A missing token also counts as needing a refresh.
    internal fun needsTokenRefresh(): Boolean =
        token == null || token?.oauthToken?.needsTokenRefresh() == true

    @Serializable
    public data class Authenticated(
        override val token: SdkToken,
        override val session: OAuthSession?,
    ) : AuthState()

    @Serializable
    public data class Unauthenticated(val isGuest: Boolean) : AuthState() {
        override var token: SdkToken? = null
            private set
        override var session: OAuthSession? = null
            private set
    }
}
