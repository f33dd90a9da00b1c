/*
 * Pairs an OAuth token with its SDK claims.
 */
package com.lorneza.sdk.auth.domain.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class SdkToken(
    val oauthToken: OAuthToken,
    val claims: SdkTokenClaims
) {
    /**
     * The data-class hashCode is built from both fields, so equal tokens print the same ID.
     */
    override fun toString(): String {
        return """
            ID = ${hashCode()}
            oauthToken = $oauthToken
            claims = $claims
        """.trimIndent()
    }
}
