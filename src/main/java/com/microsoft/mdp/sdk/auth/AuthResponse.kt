/*
 * Bundles a token response, an extras response and claims, and converts them to and from JSON
 * under the keys "token" and "extrasAuthResponse". Both building paths go through fromResponse,
 * which decides the claims. Claims are never written to JSON, so deserializing recomputes them
 * rather than reading them back.
 */
package com.microsoft.mdp.sdk.auth

import com.microsoft.mdp.sdk.base.JsonUtil

import org.json.JSONException
import org.json.JSONObject

data class AuthResponse(
    val tokenResponse: TokenResponse?,
    val extrasAuthResponse: ExtrasAuthResponse?,
    val claims: Claims
) {
    companion object {
        const val KEY_EXTRAS_AUTH_RESPONSE = "extrasAuthResponse"
        const val KEY_TOKEN = "token"

        /**
         * Returns null unless both parts are present.
         */
        fun fromResponse(
                tokenResponse: TokenResponse?,
                extrasAuthResponse: ExtrasAuthResponse?
        ): AuthResponse? {
            return if (tokenResponse != null && extrasAuthResponse != null) {
                // If socialKey is "facebook" the claims are EmptyClaims; any other value,
                // including null, takes the claims from the token response.
                val claims = if (extrasAuthResponse.socialKey == "facebook") EmptyClaims() else getClaims(tokenResponse)
                AuthResponse(tokenResponse, extrasAuthResponse, claims)
            } else null
        }

        @Throws(JSONException::class)
        fun jsonDeserialize(json: JSONObject): AuthResponse {
            // A missing key throws IllegalArgumentException, while a key whose value is not an
            // object makes getJSONObject throw JSONException.
            return if(!json.has(KEY_TOKEN)) { throw IllegalArgumentException("token not provided and not found in JSON") }
            else if (!json.has(KEY_EXTRAS_AUTH_RESPONSE)) { throw IllegalArgumentException("extras auth response not provided and not found in JSON") }
            else {
                val extrasAuthResponse = ExtrasAuthResponse.jsonDeserialize(json.getJSONObject(KEY_EXTRAS_AUTH_RESPONSE))
                val token = B2CTokenResponse.jsonDeserialize(json.getJSONObject(KEY_TOKEN))
                // Throws if either deserialized part comes back null, because fromResponse then
                // returns null.
                return fromResponse(token, extrasAuthResponse) ?: throw IllegalArgumentException("auth response request not provided and not found in JSON")
            }
        }
    }

    fun jsonSerialize(): JSONObject {
        val json = JSONObject()
        // Each part is handed to JsonUtil.putIfNotNull, with null when that part is absent; claims
        // are not passed.
        JsonUtil.putIfNotNull(json, KEY_TOKEN, tokenResponse?.jsonSerialize())
        JsonUtil.putIfNotNull(json, KEY_EXTRAS_AUTH_RESPONSE, extrasAuthResponse?.jsonSerialize())
        return json
    }
}
