/*
 * Reads the serverLogLevel claim from the stored JWTs and prefers the secure token over the plain
 * one.
 */
package com.melrarex.lavasdk.internal.core

import com.auth0.android.jwt.JWT
import com.melrarex.lavasdk.LavaLogLevel

internal object LavaToken {
    var userToken: String? = null
    var secureUserToken: String? = null

    internal fun getServerLogLevel(): LavaLogLevel? {
        // The elvis covers the whole secure chain, so a secure token without a usable claim still
        // falls back to userToken.
        return (
            secureUserToken
                ?.takeIf { it.isNotEmpty() }
                ?.let { getLogLevelFromToken(it) }
                ?: userToken?.takeIf { it.isNotEmpty() }
                    ?.let { getLogLevelFromToken(it) }
        )
    }

    private fun getLogLevelFromToken(token: String): LavaLogLevel? {
        return JWT(token).getClaim("serverLogLevel").asString()?.takeIf { it.isNotEmpty() }
            ?.let { value ->
                runCatching {
                    // valueOf needs the exact enum constant name; an unknown name is logged and
                    // yields null.
                    LavaLogLevel.valueOf(value)
                }.onFailure {
                    CLog.e("Invalid value in serverLogLevel claim: $value", it)
                }.getOrNull()
            }
    }
}
