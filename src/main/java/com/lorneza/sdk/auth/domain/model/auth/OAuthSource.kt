/*
 * Converts the OAuth source between the enum and its lowercase strings, with strict parsing.
 */
package com.lorneza.sdk.auth.domain.model.auth

import java.security.InvalidParameterException

enum class OAuthSource {
    AND,
    WEB
}

/**
 * Any other value, including "WEB", throws InvalidParameterException instead of falling back to a
 * default.
 */
fun String.toOAuthSource(): OAuthSource = when (this) {
    "and" -> OAuthSource.AND
    "web" -> OAuthSource.WEB
    else -> throw InvalidParameterException("OAuth source must match with any values of '^(and|web)'.")
}

fun OAuthSource.toOAuthSourceString(): String = when (this) {
    OAuthSource.AND -> "and"
    OAuthSource.WEB -> "web"
}
