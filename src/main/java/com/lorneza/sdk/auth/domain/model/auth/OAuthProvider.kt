/*
 * Lists login providers and converts them to and from lower-case names. Parsing is exact and
 * throws InvalidParameterException for any other string, such as "Google".
 */
package com.lorneza.sdk.auth.domain.model.auth

import java.security.InvalidParameterException

public enum class OAuthProvider {
    RM,
    GOOGLE,
    APPLE,
    FACEBOOK,
}

fun String.toOAuthProvider(): OAuthProvider = when (this) {
    "rm" -> OAuthProvider.RM
    "google" -> OAuthProvider.GOOGLE
    "apple" -> OAuthProvider.APPLE
    "facebook" -> OAuthProvider.FACEBOOK
    else -> throw InvalidParameterException("Social provider must match with any values of '^(rm|google|apple|facebook)'.")
}

fun OAuthProvider.toOAuthProviderString(): String = when (this) {
    OAuthProvider.RM -> "rm"
    OAuthProvider.GOOGLE -> "google"
    OAuthProvider.APPLE -> "apple"
    OAuthProvider.FACEBOOK -> "facebook"
}

/**
 * RM is the only provider for which this returns false.
 */
fun OAuthProvider.isSocial(): Boolean = this != OAuthProvider.RM
