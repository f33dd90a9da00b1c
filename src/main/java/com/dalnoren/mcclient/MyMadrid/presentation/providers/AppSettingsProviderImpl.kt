/*
 * Backs the RealMadridTV language setting with the app's default SharedPreferences under a single
 * key. The preferences object is fetched lazily and then reused, so every read and write of the
 * property goes through the same instance. Passing null to the setter counts as removing the key
 * in SharedPreferences, so the getter then returns its null default again.
 */
package com.dalnoren.mcclient.MyMadrid.presentation.providers

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

class AppSettingsProviderImpl(context: Context) : AppSettingsProvider {

    /**
     * Capturing context in the lazy block delays getDefaultSharedPreferences until the first
     * property access rather than construction.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The getter falls back to null when the key is absent. The setter's apply updates the
     * in-memory values at once, so a following read sees the new value before the disk write
     * finishes.
     */
    override var realMadridTvUserLanguage: String?
        get() = preferences.getString(KEY_RM_TV_LANGUAGE, null)
        set(value) = preferences.edit().putString(KEY_RM_TV_LANGUAGE, value).apply()

    companion object {
        private const val FIRST_INSTALL = "first:install"

        private const val SHOW_MADRIDISTAS_LINK_REQUEST = "show_madridistas_request_link"

        private const val IDENTITY_DENIED_FACEBOOK = "identity:denied:facebook"
        private const val IDENTITY_DENIED_GOOGLE = "identity:denied:google"
        private const val IDENTITY_DENIED_TWITTER = "identity:denied:twitter"
        private const val NOTIFICATIONS = "notifications"
        private const val LAST_ENTRY_DATE = "LAST_ENTRY_DATE"
        private const val CONSECUTIVE_DAYS = "CONSECUTIVE_DAYS"

        private const val MEMBER_CARD_URLS = "member_card_urls"
        private const val MADRIDISTA_CARD_URLS = "madridista_card_urls"
        private const val MADRIDISTAS_SING_UP_DATA = "madridistas_sing_up_data"
        private const val CONFIGURATION_HASH = "config_hash"

        private const val LAST_DORSAL_DATE = "last_dorsal_date"
        private const val COUNTRY = "country"
        private const val LANGUAGE = "language"
        private const val USER_TYPE = "user_type"
        private const val SPORT_TYPE = "sportType"
        private const val LAST_MEMBER_CARD_DATE = "last_member_card_date"
        private const val LAST_PAID_FAN_CARD_DATE = "last_paid_fan_card_date"
        private const val FAN_TYPE = "fan_type"
        private const val USER_LOGGED_WITH_EMAIL = "user_logged_with_email"

        private const val FAN_LAST_UPDATE = "last_time_fan_updated"
        private const val FAN_LAST_FETCHED = "last_time_fan_fetched"

        private const val PENDING_PURCHASES = "pending_purchases"

        private const val CHAT_LAST_READ_DATE = "chat_last_read_"

        //RealMadridTV
        private const val KEY_RM_TV_LANGUAGE = "prefs:rmtv_language"
    }
}
