/*
 * Reads and writes single values in the SDK's default shared preferences, one key per property,
 * with no caching. Writes use apply, so they return before the value reaches disk.
 */
package com.lorneza.sdk.auth.data.local

import com.lorneza.sdk.auth.domain.model.auth.OAuthToken
import com.lorneza.sdk.core.RMCoreSdkPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Preferences @Inject constructor(
    private val preferencesManager: RMCoreSdkPreferencesManager
) {
    var b2bToken: OAuthToken?
        get() = OAuthToken.fromJsonStr(preferencesManager.default.getString(TOKEN_B2B, null))
        set(value) {
            preferencesManager.default.edit().putString(TOKEN_B2B, OAuthToken.toJsonStr(value)).apply()
        }

    var deviceId: String?
        get() = preferencesManager.default.getString(DEVICE_ID, null)
        set(value) {
            preferencesManager.default.edit().putString(DEVICE_ID, value).apply()
        }

    var tierType: String?
        get() = preferencesManager.default.getString(TIER_TYPE, "UNKNOWN")
        set(value) = preferencesManager.default.edit().putString(TIER_TYPE, value).apply()

    companion object {

        private const val TOKEN_B2B = "token_b2b"
        private const val DEVICE_ID = "device_id"
        private const val TIER_TYPE = "tier_type"
    }
}
