/*
 * Holds a serializable OAuth session record (tokens, expiry, provider and keyed session states)
 * and converts it into the network request form, turning the provider and state values into
 * strings.
 */
package com.lorneza.sdk.auth.domain.model.auth

import com.lorneza.sdk.auth.data.network.request.SessionMetaInformationRequest

import kotlinx.serialization.Serializable

@Serializable
data class SessionMetaInformation(
    val accessToken: String,
    val refreshToken: String?,
    val expireDateTime: String?,
    val oauthProvider: OAuthProvider?,
    val states: HashMap<String, OAuthSessionState>?,
    val state: OAuthSessionState,
) {

    /**
     * A null refreshToken, expireDateTime, oauthProvider or states stays null; states keeps its
     * keys while each value becomes a string.
     */
    fun toRequest(): SessionMetaInformationRequest = SessionMetaInformationRequest(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expireDateTime = expireDateTime,
        oauthProvider = oauthProvider?.toOAuthProviderString(),
        states = states?.mapValues { (_, value) ->
            value.toOAuthSessionStateString()
        },
        state = state.toOAuthSessionStateString()
    )

    override fun toString(): String {
        // ID is the data-class hashCode, so two sessions with equal fields print the same ID.
        return """
            ID = ${hashCode()}
            accessToken = $accessToken
            refreshToken = $refreshToken
            expireDateTime = $expireDateTime
            oauthProvider = ${oauthProvider?.toOAuthProviderString()}
            states = $states
            state = ${state.toOAuthSessionStateString()}
        """.trimIndent()
    }

}
