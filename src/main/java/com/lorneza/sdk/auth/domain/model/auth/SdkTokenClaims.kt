/*
 * Holds the OAuth provider, OAuth source and user type of an SDK token as a serializable value,
 * with a readable multi-line text form.
 */
package com.lorneza.sdk.auth.domain.model.auth

import com.lorneza.sdk.auth.domain.model.account.UserType
import com.lorneza.sdk.auth.domain.model.account.toTypeString
import kotlinx.serialization.Serializable

@Serializable
data class SdkTokenClaims(
    val oauthProvider: OAuthProvider,
    val oAuthSource: OAuthSource,
    val userType: UserType,
) {
    /**
     * ID is the data-class hashCode, built from all three properties, so equal claims print the
     * same ID.
     */
    override fun toString(): String =
        """
            ID = ${hashCode()}
            oauthProvider = ${oauthProvider.toOAuthProviderString()}
            oAuthSource = ${oAuthSource.toOAuthSourceString()}
            userType ${userType.toTypeString()}
        """.trimIndent()
}
