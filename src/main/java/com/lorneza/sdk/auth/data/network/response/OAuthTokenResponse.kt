package com.lorneza.sdk.auth.data.network.response

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import java.util.concurrent.TimeUnit

data class OAuthTokenResponse(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("idToken") val idToken: String,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("expiresIn") val expirationInSeconds: String
) {
    fun toDomain(): OAuthToken {
        val now = System.currentTimeMillis()
        // Expiry is epoch millis at conversion time, e.g. "3600" adds 3,600,000 ms to now; a
        // non-numeric string makes toLong throw NumberFormatException.
        val expiration = now + TimeUnit.SECONDS.toMillis(expirationInSeconds.toLong())
        return OAuthToken(accessToken, tokenType, idToken, refreshToken, expiration)
    }
}
