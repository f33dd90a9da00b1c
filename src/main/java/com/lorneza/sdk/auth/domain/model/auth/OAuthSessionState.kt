/*
 * Converts session state between the enum and its lowercase strings.
 */
package com.lorneza.sdk.auth.domain.model.auth

enum class OAuthSessionState {
    OPEN,
    CLOSED
}

/**
 * Anything other than exactly "open", such as "Open", maps to CLOSED, so unknown values never
 * throw.
 */
fun String.toOAuthSessionState(): OAuthSessionState = when (this) {
    "open" -> OAuthSessionState.OPEN
    "closed" -> OAuthSessionState.CLOSED
    else -> OAuthSessionState.CLOSED
}

fun OAuthSessionState.toOAuthSessionStateString(): String = when (this) {
    OAuthSessionState.OPEN -> "open"
    OAuthSessionState.CLOSED -> "closed"
}
