/*
 * Request body carrying a session's tokens, expiry, provider and state values; only accessToken
 * and state may not be null.
 */
package com.lorneza.sdk.auth.data.network.request

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson writes oauthProvider as socialProvider, while kotlinx serialization ignores SerializedName
 * and uses property names.
 */
@Serializable
data class SessionMetaInformationRequest(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("expireDateTime")
    val expireDateTime: String?,
    @SerializedName("socialProvider")
    val oauthProvider: String?,
    @SerializedName("states")
    val states: Map<String, String>?,
    @SerializedName("state")
    val state: String,
)
