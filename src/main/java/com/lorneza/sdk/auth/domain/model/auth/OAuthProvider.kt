package com.lorneza.sdk.auth.domain.model.auth

public enum class OAuthProvider {
    RM,
    GOOGLE,
    APPLE,
    FACEBOOK,
}
