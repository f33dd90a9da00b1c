// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// The auth data types and helpers the app's code reads, writes and calls.
package com.microsoft.mdp.sdk.auth

import android.net.Uri
import android.util.Base64
import org.json.JSONObject

/** Claims read from a token. */
interface Claims {
    val values: Map<String, Any?>
}

class EmptyClaims : Claims {
    override val values: Map<String, Any?> = emptyMap()
}

class JwtClaims(override val values: Map<String, Any?>) : Claims

open class TokenResponse(val accessToken: String?, val idToken: String?, val refreshToken: String? = null) {
    open fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        if (accessToken != null) json.put(KEY_ACCESS_TOKEN, accessToken)
        if (idToken != null) json.put(KEY_ID_TOKEN, idToken)
        if (refreshToken != null) json.put(KEY_REFRESH_TOKEN, refreshToken)
        return json
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_ID_TOKEN = "idToken"
        const val KEY_REFRESH_TOKEN = "refreshToken"
    }
}

class B2CTokenResponse(accessToken: String?, idToken: String?, refreshToken: String? = null) :
    TokenResponse(accessToken, idToken, refreshToken) {
    companion object {
        @JvmStatic
        fun jsonDeserialize(json: JSONObject): B2CTokenResponse = B2CTokenResponse(
            json.optString(KEY_ACCESS_TOKEN, null),
            json.optString(KEY_ID_TOKEN, null),
            json.optString(KEY_REFRESH_TOKEN, null)
        )
    }
}

class ExtrasAuthResponse(val socialKey: String?, val fanType: String? = null) {
    fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        if (socialKey != null) json.put(KEY_SOCIAL_KEY, socialKey)
        if (fanType != null) json.put(KEY_FAN_TYPE, fanType)
        return json
    }

    companion object {
        const val KEY_SOCIAL_KEY = "socialKey"
        const val KEY_FAN_TYPE = "fanType"

        @JvmStatic
        fun jsonDeserialize(json: JSONObject): ExtrasAuthResponse =
            ExtrasAuthResponse(json.optString(KEY_SOCIAL_KEY, null), json.optString(KEY_FAN_TYPE, null))
    }
}

/** The claims of the token's id token (the payload part of the JWT); none when it has no id token. */
fun getClaims(tokenResponse: TokenResponse): Claims {
    val parts = tokenResponse.idToken?.split('.') ?: return EmptyClaims()
    if (parts.size < 2) return EmptyClaims()
    val payload = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    val map = LinkedHashMap<String, Any?>()
    for (key in payload.keys()) map[key] = payload.opt(key)
    return JwtClaims(map)
}

/** Adds the query parameter only when it has a value. */
fun Uri.Builder.appendQueryParameterIfNotNull(key: String, value: String?): Uri.Builder =
    if (value != null) appendQueryParameter(key, value) else this

fun String.toUri(): Uri = Uri.parse(this)
