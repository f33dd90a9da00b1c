// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// The auth data types the project's AuthResponse reads and writes.
package com.microsoft.mdp.sdk.auth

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

open class TokenResponse(val accessToken: String?, val idToken: String?) {
    open fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        if (accessToken != null) json.put(KEY_ACCESS_TOKEN, accessToken)
        if (idToken != null) json.put(KEY_ID_TOKEN, idToken)
        return json
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_ID_TOKEN = "idToken"
    }
}

class B2CTokenResponse(accessToken: String?, idToken: String?) : TokenResponse(accessToken, idToken) {
    companion object {
        @JvmStatic
        fun jsonDeserialize(json: JSONObject): B2CTokenResponse = B2CTokenResponse(
            json.optString(KEY_ACCESS_TOKEN, null),
            json.optString(KEY_ID_TOKEN, null)
        )
    }
}

class ExtrasAuthResponse(val socialKey: String?) {
    fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        if (socialKey != null) json.put(KEY_SOCIAL_KEY, socialKey)
        return json
    }

    companion object {
        const val KEY_SOCIAL_KEY = "socialKey"

        @JvmStatic
        fun jsonDeserialize(json: JSONObject): ExtrasAuthResponse = ExtrasAuthResponse(json.optString(KEY_SOCIAL_KEY, null))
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
