/*
 * Reads and writes the user's id, type and email through SettingsHandler, and reads the email
 * claim and social provider straight from the SDK's current auth data. The id and email getters
 * turn a missing stored value into an empty string, and getUserType passes GUEST as its default.
 * isGuestUser and getUserTypeName both derive from getUserType, so they follow whatever type
 * setUserType last stored.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.content.Context

import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.auth.IdentityProvider
import com.microsoft.mdp.sdk.auth.getClaims
import org.json.JSONArray

object AuthDataStore {

    fun getUserId(context: Context): String {
        return SettingsHandler.getUserId(context, null) ?: emptyString()
    }

    fun setUserId(context: Context, userId: String) {
        SettingsHandler.setUserId(context, userId)
    }

    /**
     * The addresses in the "emails" claim of the signed-in user's token. Empty when nobody is
     * signed in or the token carries none.
     */
    val userEmails: List<String>
        get() {
            val tokenResponse = DigitalPlatformClient.getInstance()
                .authHandler
                .currentAuthData
                ?.tokenResponse ?: return emptyList()
            // A single address stored as a plain string becomes a one-item list. Array entries for
            // which optString yields null are dropped. Any other claim type gives an empty list.
            return when (val emails = getClaims(tokenResponse).values["emails"]) {
                is JSONArray -> (0 until emails.length()).mapNotNull { emails.optString(it, null) }
                is String -> listOf(emails)
                else -> emptyList()
            }
        }

    fun getIdentityProvider(): IdentityProvider? {
        val socialKey = DigitalPlatformClient.getInstance()
            .authHandler
            .currentAuthData
            ?.extrasAuthResponse
            ?.socialKey

        // Only the three listed social keys map to a provider. Any other key, such as "twitter",
        // gives null, and so does missing auth data.
        val socialProvider = socialKey?.let {
            when (it) {
                "google" -> IdentityProvider.GOOGLE
                "apple" -> IdentityProvider.APPLE
                "facebook" -> IdentityProvider.FACEBOOK
                else -> null
            }
        }

        return socialProvider
    }

    fun getUserType(context: Context): UserType {
        return SettingsHandler.getUserType(context, UserType.GUEST)
    }

    fun setUserType(context: Context, userType: UserType) {
        SettingsHandler.setUserType(context, userType)
    }

    fun getUserEmail(context: Context): String {
        return SettingsHandler.getUserEmail(context, null) ?: emptyString()
    }

    fun setUserEmail(context: Context, userEmail: String?) {
        SettingsHandler.setUserEmail(context, userEmail)
    }

    fun isGuestUser(context: Context): Boolean {
        return getUserType(context) == UserType.GUEST
    }

    /**
     * Maps the stored type to its label, e.g. REGISTERED gives "RegularFan". The when has no else
     * branch, so the compiler makes it cover every UserType value, and adding one requires a new
     * branch here.
     */
    fun getUserTypeName(context: Context): String {
        return when (getUserType(context)) {
            UserType.REGISTERED -> "RegularFan"
            UserType.MEMBER -> "Member"
            UserType.PAID_FAN -> "PaidFan"
            UserType.GUEST -> "Guest"
        }
    }
}
