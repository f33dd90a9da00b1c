package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.LavaUser
import java.time.Instant

/**
 * Represents User Access token details of an API user that has logged in.
 * Remember, a logged in user can also be an anonymous user,
 * with an empty email string and a User Access token.
 *
 * Do not pass this data object into SDK.
 * Use LavaUser class provided by SDK APIs instead.
 */
data class AuthedUser(
    val token: String = "",
    val expiresAt: Instant = Instant.now(),
    val userId: String = "",
    val email: String = "") {

    fun toLavaUser() = LavaUser(email)

    /**
     * Null when the token is empty or expired, so the caller must fetch a new one.
     */
    val unexpiredToken: String? get() = token.takeUnless { it.isEmpty() || isTokenExpired }

    /**
     * The default expiresAt is the creation time, so a default instance counts as expired almost
     * at once.
     */
    val isTokenExpired: Boolean get() = expiresAt.isBefore(Instant.now())

    val isAnonymous: Boolean get() = email.isEmpty()

    val isNormalUser: Boolean get() = email.isNotEmpty()
}
