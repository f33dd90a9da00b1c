/*
 * Holds an OAuth token with its expiry as epoch milliseconds. It formats that expiry as a UTC
 * timestamp, decides whether a refresh is due using a one-minute margin, and converts tokens to
 * and from JSON with Gson.
 */
package com.lorneza.sdk.auth.domain.model.auth

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
data class OAuthToken(
    val accessToken: String,
    val tokenType: String,
    val idToken: String? = null,
    val refreshToken: String?,
    val expirationTime: Long?
) {
    fun expirationTimeStr(): String? {
        if (expirationTime == null) return null

        // The UTC zone makes the literal 'Z' accurate, and "SS" gives at least two millisecond
        // digits. For example, an expiry of 0 formats as 1970-01-01T00:00:00.00Z.
        val formatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
        return formatter.format(expirationTime)
    }

    fun needsTokenRefresh(): Boolean {
        if (expirationTime == null) {
            return true
        }
        // A refresh is due once the expiry falls within the tolerance of now. For example, an
        // expiry of now+30000 ms returns true.
        return expirationTime <= System.currentTimeMillis() + EXPIRY_TIME_TOLERANCE_MS
    }

    companion object {
        fun fromJsonStr(tokenString: String?): OAuthToken? {
            return if (null != tokenString) {
                Gson().fromJson(tokenString, object : TypeToken<OAuthToken>() {}.type)
            } else {
                null
            }
        }

        fun toJsonStr(token: OAuthToken?): String? {
            return if (null != token) {
                Gson().toJson(token)
            } else {
                null
            }
        }
        /**
         * This is 60000 ms, one minute.
         */
        private const val EXPIRY_TIME_TOLERANCE_MS: Int = 60 * 1000
    }
}
