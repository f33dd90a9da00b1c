/*
 * Carries a session payload read from network JSON, with field names bound for both Gson and
 * kotlinx.serialization, and converts it into the domain SessionMetaInformation.
 */
package com.lorneza.sdk.auth.data.network.response

import com.google.gson.annotations.SerializedName
import com.lorneza.sdk.auth.domain.model.auth.SessionMetaInformation
import com.lorneza.sdk.auth.domain.model.auth.toOAuthProvider
import com.lorneza.sdk.auth.domain.model.auth.toOAuthSessionState
import com.lorneza.sdk.auth.extension.toHashMap
import kotlinx.serialization.Serializable

/**
 * Only the two tokens have default values; the expiry, provider, states map and state must be
 * passed to the constructor, though provider and states may be null.
 */
@Serializable
data class SessionMetaInformationResponse(
    @SerializedName("accessToken") val accessToken: String = "",
    @SerializedName("refreshToken") val refreshToken: String = "",
    @SerializedName("expireDateTime") val expireDateTime: String,
    @SerializedName("socialProvider") val socialProvider: String?,
    @SerializedName("states") val states: HashMap<String, String>?,
    @SerializedName("state") val state: String
) {
    /**
     * A null provider or states map passes through as null, and the date string is copied as is.
     * Otherwise each states value is converted with toOAuthSessionState under its unchanged key.
     * The result of mapValues is then passed through toHashMap.
     */
    fun toDomain() = SessionMetaInformation(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expireDateTime = expireDateTime,
        oauthProvider = socialProvider?.toOAuthProvider(),
        states = states?.mapValues { it.value.toOAuthSessionState() }?.toHashMap(),
        state = state.toOAuthSessionState()
    )
}
